/*
 * Handles the config file answer in three independent groups: ad settings, rate dialog and update
 * dialog. Each group goes to its own ConfigManager save call inside its own try, so a missing or
 * mistyped field skips only that group. The answer is first turned into JSON text by plain, which
 * the backup download uses too. Once the answer parses, the config version is recorded whatever
 * happened to the groups.
 */
package network;

import android.util.Base64;

import com.android.volley.Response;

import org.json.JSONObject;

import ads.ConfigManager;
import security.Obfuscation;

// Answer of the config file request: saves the ad, rate and update settings it carries, then records
// the config version the file was fetched for, so it is not fetched again until that version rises.
public final class ConfigFileListener implements Response.Listener<String> {
    public static final ConfigFileListener instance = new ConfigFileListener();

    // An answer is plain JSON, or the encrypted Base64 of it as the config server answers.
    public static String plain(Object response) {
        // Text that already parses as JSON is returned unchanged. Otherwise it is decrypted with
        // the key from loadConnectionInfo(1) and Base64-decoded. If that also fails, the original
        // text comes back, so the caller's own JSON parse reports the error.
        String text = String.valueOf(response);
        try {
            new JSONObject(text);
            return text;
        } catch (Exception notJson) {
            try {
                return new String(Base64.decode(String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), text)), Base64.DEFAULT));
            } catch (Exception e) {
                return text;
            }
        }
    }

    @Override
    public final void onResponse(String response) {
        // Stays null when even the text from plain is not JSON; then nothing is saved and the
        // recorded config version stays as it was.
        JSONObject json = null;
        try {
            json = new JSONObject(plain(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json != null) {
            try {
                // getBoolean, getString and getInt throw on a missing or mistyped key, so one bad
                // field skips the whole ad group while the rate and update groups are still tried.
                ConfigManager.saveAdConfig(json.getBoolean("admob_after_exit"), json.getBoolean("admob_on_connect_click"),
                        json.getBoolean("admob_is_native"), json.getBoolean("admobset_connect_acitivity"),
                        json.getBoolean("admob_reward"), json.getBoolean("interstitial_full"),
                        json.getBoolean("admob_main_random"), json.getBoolean("admobset_adopen"),
                        json.getString("admob_id"), json.getString("admob_interstitial_splash"),
                        json.getString("admob_interstitial_connect"), json.getString("admob_interstitial_connected"),
                        json.getString("admob_interstitial_disconnect"), json.getString("admob_banner"),
                        json.getString("admob_native"), json.getString("admob_adopen"),
                        json.getString("admob_interstitial_reward"), json.getString("admob_reward_video"),
                        json.getInt("max_clicks_native"), json.getInt("max_clicks_interstitial"),
                        json.getInt("max_clicks_adopen"), json.getInt("limit_show_interstitial"),
                        json.getBoolean("limits_system"), json.getBoolean("limits_country"),
                        json.getBoolean("limits_country_auto"), json.getBoolean("internal_ads"),
                        json.getString("internal_ads_title"), json.getString("internal_ads_message"),
                        json.getString("internal_ads_icon"), json.getString("internal_ads_banner"),
                        json.getString("internal_ads_btn_text"), json.getString("internal_ads_link"),
                        json.getInt("admob_version_set"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ConfigManager.saveRateConfig(json.getInt("rate_version_set"), json.getBoolean("rate_dialog"),
                        json.getString("rate_dialog_title"), json.getString("rate_dialog_message"),
                        json.getString("rate_dialog_button"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ConfigManager.saveUpdateConfig(json.getInt("update_version_set"), json.getBoolean("update_dialog"),
                        json.getString("update_title"), json.getString("update_message"),
                        json.getString("update_link"), json.getString("update_pn"),
                        json.getInt("app_version_update"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when a group above failed, so a partly applied file still counts as
            // fetched for this version.
            ConfigManager.settings.setInt("last_file_config", ConfigManager.settings.preferences.getInt("", 0));
        }
    }
}
