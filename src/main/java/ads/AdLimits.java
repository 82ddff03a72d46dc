/*
 * Decides whether an ad of a given kind should be skipped, reading all its inputs from
 * ConfigManager.settings preferences. A country check comes first and can block every ad kind.
 * After that, per-kind daily click caps apply only when the "limits_system" flag is on. The click
 * counters read here are incremented by the ad click callbacks, such as the one in
 * InterstitialAds.showAd and AppOpenCallback.a, which also store the day each counter belongs to.
 */
package ads;

import security.Obfuscation;

public class AdLimits {


    public static boolean isLimitReached(int type_is_native){
        // Returns true for every ad kind when country limits are on and the stored non-empty
        // country code equals the value decrypted from connection info 1.
        if(ConfigManager.settings.preferences.getBoolean("limits_country", false) && !ConfigManager.settings.preferences.getString("CountryCode", "").isEmpty() && ConfigManager.settings.preferences.getString("CountryCode", "").equals(String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), "ODhkMjk2ZGVlMmQzY2E0Y+wb2KgabLIZBcIIrzl2HS8=")))){
            return true;
        }
        // With the limit system off, no click cap applies to any kind.
        if(ConfigManager.settings.preferences.getBoolean("limits_system", false) == false){
            return false;
        }
        // 1 selects native ads, 2 selects interstitials, and any other value selects the app-open
        // ad.
        if(type_is_native == 1) {
            int max_clicks = ConfigManager.settings.preferences.getInt("max_clicks_native", Integer.MAX_VALUE);
            int day = ConfigManager.getEpochDay();
            // A stored day other than today means the counter belongs to an earlier day, so it is
            // reset to 0 before the comparison. The stored day itself is left unchanged here; the
            // click callbacks update it.
            if (ConfigManager.settings.preferences.getInt("current_day_ad_native", 0) != day) {
                ConfigManager.settings.setInt("native_clicks", 0);
            }

            // The cap defaults to Integer.MAX_VALUE, so an unset cap never blocks. With max_clicks
            // 3 and 3 recorded clicks today, the limit is reached, and a cap of 0 blocks at once.
            if (max_clicks <= ConfigManager.settings.preferences.getInt("native_clicks", 0)) {
                return true;
            }
        }else if(type_is_native == 2){
            int max_clicks = ConfigManager.settings.preferences.getInt("max_clicks_interstitial", Integer.MAX_VALUE);
            int day = ConfigManager.getEpochDay();
            if (ConfigManager.settings.preferences.getInt("current_day_ad_Interstitial", 0) != day) {
                ConfigManager.settings.setInt("interstitial_clicks", 0);
            }

            if (max_clicks <= ConfigManager.settings.preferences.getInt("interstitial_clicks", 0)) {
                return true;
            }
        }else{
            int max_clicks = ConfigManager.settings.preferences.getInt("max_clicks_adopen", Integer.MAX_VALUE);
            int day = ConfigManager.getEpochDay();
            if (ConfigManager.settings.preferences.getInt("current_day_ad_adopen", 0) != day) {
                ConfigManager.settings.setInt("adopen_clicks", 0);
            }

            if (max_clicks <= ConfigManager.settings.preferences.getInt("adopen_clicks", 0)) {
                return true;
            }
        }
        return false;
    }
}
