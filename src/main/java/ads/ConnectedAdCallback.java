/*
 * Load callback for the interstitial on the connected screen. On either outcome it clears the
 * shared connectedLoading flag and reveals the speed-up row on ConnectedSuccessActivity when
 * reward ads are on. A failed load drops the owner's connectedAd. A loaded ad is stored, shown at
 * once if the connect-activity setting and ad unit id allow it, and then given the slot-2
 * full-screen callback through owner.showAd.
 */
package ads;

import android.app.Activity;
import android.view.View;

import de.zenredex.app.R;
import de.zenredex.app.activity.ConnectedSuccessActivity;

public class ConnectedAdCallback extends q4.b_2 {
    public final InterstitialAds owner;

    public ConnectedAdCallback(InterstitialAds owner) {
        this.owner = owner;
    }

    @Override
    public void a(i4.k_2 loadAdError) {
        // Handle the error
        InterstitialAds.connectedLoading = false;
        Activity cactivity = ConnectedSuccessActivity.instance;
        // The instance is null when that screen is not open, so the view is touched only if it
        // exists.
        if(cactivity != null && ConfigManager.isRewardAdEnabled()) {
            cactivity.findViewById(R.id.speedup_ll).setVisibility(View.VISIBLE);
        }
        owner.connectedAd = null;
    }

    @Override
    public void b(Object interstitialAd) {
        owner.connectedAd = (q4.a_2) interstitialAd;
        InterstitialAds.connectedLoading = false;
        if (ConfigManager.settings.preferences.getBoolean("admobset_connect_acitivity", false) && !ConfigManager.getInterstitialConnectedId(true).isEmpty()) {
            String.valueOf(InterstitialAds.connectLoading);
            q4.a_2 loadedAd = owner.connectedAd;
            // connectedLoading was cleared just above, so this check in effect only requires a
            // non-null ad.
            if (loadedAd != null && !InterstitialAds.connectedLoading) {
                loadedAd.d(owner.activity);
            }
        }
        Activity cactivity = ConnectedSuccessActivity.instance;
        if(cactivity != null && ConfigManager.isRewardAdEnabled()) {
            cactivity.findViewById(R.id.speedup_ll).setVisibility(View.VISIBLE);
        }
        owner.showAd(owner.connectedAd,2);
    }
}
