package app.ui.handlers;

import ads.InterstitialAds;
import ads.ConfigManager;

/**
 * Shared instance posted 1.5 s after a connect tap.
 */
@SuppressWarnings("ALL")
public final class AdClickRunnable implements Runnable {

    public static final AdClickRunnable instance = new AdClickRunnable();

    @Override
    public void run() {
        // Play Ad Splash in Click Button Connect
        InterstitialAds adsManager = ConfigManager.listener;
        if (ConfigManager.settings.preferences.getBoolean("admob_on_connect_click", false)
                && !ConfigManager.getInterstitialSplashId(false).isEmpty()) {
            q4.a_2 connectAd = adsManager.connectAd;
            // The connect ad is shown only if it has loaded and InterstitialAds.connectLoading is false.
            if (connectAd != null && !InterstitialAds.connectLoading) {
                connectAd.d(adsManager.activity);
            }
        }
    }
}
