/*
 * Handles native ad events for MainActivity. t() counts ad clicks per day and removes the ad once
 * AdLimits reports the limit. c() and e() hide the placeholder view, and c() also drops
 * MainActivity.nativeAd.
 */
package app.ui.handlers;

import android.view.View;

import de.zenredex.app.activity.MainActivity;

import ads.AdLimits;
import ads.ConfigManager;

@SuppressWarnings("ALL")
public class NativeAdListener extends i4.b_2 {

    public final MainActivity activity;

    @Override
    public void t() {
        // Native Clicks Counter
        int current_day_ads = ConfigManager.getEpochDay();
        int current_day = ConfigManager.settings.preferences.getInt("current_day_ad_native", 0);
        // The counter resets when the stored day differs from today. For example, stored 100 with
        // today 101 gives 0, then 1 after the increment; the day is saved after counting.
        if (current_day != current_day_ads)
            ConfigManager.settings.setInt("native_clicks", 0);
        ConfigManager.settings.setInt("native_clicks", ConfigManager.settings.preferences.getInt("native_clicks", 0) + 1);
        ConfigManager.settings.setInt("current_day_ad_native", current_day_ads);
        ConfigManager.settings.preferences.getInt("native_clicks", 0);
        // Native Clicks Counter
        if (AdLimits.isLimitReached(1)) {
            MainActivity.nativeAd.a();
            MainActivity.nativeAd = null;
            activity.nativeAdContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void c(i4.k_2 loadAdError) {
        activity.nativeAdPlaceholder.a();
        activity.nativeAdPlaceholder.setVisibility(View.GONE);
        MainActivity.nativeAd = null;
    }

    @Override
    public void e() {
        activity.nativeAdPlaceholder.a();
        activity.nativeAdPlaceholder.setVisibility(View.GONE);
    }

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
