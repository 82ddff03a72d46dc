/*
 * Load callback for the speed-up interstitial. Both outcomes clear the shared speedupLoading flag
 * and dismiss MainActivity's loading dialog if one exists. A failed load drops the ad and resumes
 * AdFlow at once. A successful load stores the ad, shows it through ConfigManager.listener when
 * the after-exit setting and ad unit id allow it, and gives it the slot-3 callback, so AdFlow
 * resumes after the ad is dismissed or fails to show.
 */
package ads;

import de.zenredex.app.activity.MainActivity;

import util.AdFlow;

public class ProgressAdCallback extends q4.b_2 {
    public final InterstitialAds owner;

    public ProgressAdCallback(InterstitialAds owner) {
        this.owner = owner;
    }

    @Override
    public void a(i4.k_2 loadAdError) {
        // Handle the error
        InterstitialAds.speedupLoading = false;
        owner.speedupAd = null;
        if(MainActivity.loadingDialog != null) {
            MainActivity.loadingDialog.dismiss();
        }
        // No full-screen callback will run for a failed load, so the pending flow is resumed here.
        AdFlow.proceed();
    }

    @Override
    public void b(Object interstitialAd) {
        owner.speedupAd = (q4.a_2) interstitialAd;
        InterstitialAds.speedupLoading = false;
        if(MainActivity.loadingDialog != null) {
            MainActivity.loadingDialog.dismiss();
        }
        InterstitialAds interstitialAds = ConfigManager.listener;
        if (ConfigManager.isAfterExitAdEnabled() && !ConfigManager.getInterstitialDisconnectId(true).isEmpty()) {
            String.valueOf(InterstitialAds.speedupLoading);
            q4.a_2 loadedAd = interstitialAds.speedupAd;
            if (loadedAd != null && !InterstitialAds.speedupLoading) {
                loadedAd.d(interstitialAds.activity);
            }
        }
        owner.showAd(owner.speedupAd,3);
    }
}
