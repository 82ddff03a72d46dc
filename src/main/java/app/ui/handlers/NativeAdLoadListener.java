/*
 * Ends the connected screen's skeleton placeholder when a native ad finishes loading, whether the
 * load succeeded or failed, and logs the message on failure.
 */
package app.ui.handlers;

import android.util.Log;

import adsdk.AdError;
import adsdk.AdListener;
import de.zenredex.app.activity.ConnectedSuccessActivity;

public class NativeAdLoadListener extends AdListener {
    public final ConnectedSuccessActivity activity;

    public NativeAdLoadListener(ConnectedSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        this.activity.skeletonLayout.hideSkeleton();
        // 8 is View.GONE, so once hidden the placeholder takes up no layout space.
        this.activity.skeletonLayout.setVisibility(8);
        Log.e("NativeLoaderr", error.message);
    }

    @Override
    public void onAdLoaded() {
        // Reaches the same end state as a failure, without the log line.
        this.activity.skeletonLayout.setVisibility(8);
        this.activity.skeletonLayout.hideSkeleton();
    }

    @Override
    public void onAdOpened() {
    }
}
