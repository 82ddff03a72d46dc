/*
 * Serves the connected screen in two roles. It receives the result of a review-info request and
 * either launches the in-app review flow or falls back to a rating dialog. It also receives a
 * loaded native ad and places it in the screen's ad container. The tag given to the constructor is
 * not stored.
 */
package app.ui.handlers;

import android.app.Activity;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewInfo;

import de.zenredex.app.R;
import de.zenredex.app.activity.ConnectedSuccessActivity;
import nativeads.NativeAdItem;
import reviewflow.ReviewFlowListener;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Objects;

public final class ReviewCallback implements NativeAdItem.LoadedListener, OnCompleteListener {
    public final ConnectedSuccessActivity activity;

    public ReviewCallback(ConnectedSuccessActivity activity, int tag) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        ConnectedSuccessActivity captured = this.activity;
        Activity activityRef = ConnectedSuccessActivity.instance;
        Objects.requireNonNull(captured);
        // A successful task carries the ReviewInfo that launchReviewFlow needs, and the flow's own
        // outcome goes to ReviewFlowListener.
        if (task.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) task.getResult();
            captured.reviewClient.launchReviewFlow(captured, info).addOnCompleteListener(ReviewFlowListener.INSTANCE);
            return;
        }
        // The review flow could not be requested, so ask for a rating in a plain dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(captured);
        // Writing into builder.P sets the same fields that setTitle, setMessage and the button
        // setters would set.
        AlertController.AlertParams params = builder.P;
        params.mTitle = params.mContext.getText(R.string.rate_app_title);
        AlertController.AlertParams params2 = builder.P;
        params2.mMessage = params2.mContext.getText(R.string.rate_app_message);
        // All three buttons share one listener that takes no action, so pressing any of them only
        // closes the dialog.
        NoOpDialogClickListener positiveListener = NoOpDialogClickListener.INSTANCE;
        AlertController.AlertParams params3 = builder.P;
        params3.mPositiveButtonText = params3.mContext.getText(R.string.rate_btn_pos);
        AlertController.AlertParams params4 = builder.P;
        params4.mPositiveButtonListener = positiveListener;
        NoOpDialogClickListener negativeListener = NoOpDialogClickListener.INSTANCE;
        params4.mNegativeButtonText = params4.mContext.getText(R.string.rate_btn_neg);
        AlertController.AlertParams params5 = builder.P;
        params5.mNegativeButtonListener = negativeListener;
        NoOpDialogClickListener neutralListener = NoOpDialogClickListener.INSTANCE;
        params5.mNeutralButtonText = params5.mContext.getText(R.string.rate_btn_nut);
        AlertController.AlertParams params6 = builder.P;
        params6.mNeutralButtonListener = neutralListener;
        // Dismissal, by a button or by the back key, also goes to a listener that does nothing.
        params6.mOnDismissListener = NoOpDismissListener.INSTANCE;
        builder.create().show();
    }

    @Override
    public void onLoaded(NativeAdItem nativeAd) {
        ConnectedSuccessActivity captured = this.activity;
        // Storing the ad on the activity keeps a reference to it after this callback returns.
        captured.nativeAd = nativeAd;
        CardView adContainer = captured.findViewById(R.id.ad_containers);
        // Inflating with a null parent returns the template's root view itself, without layout
        // params from a container.
        NativeAdView adView = (NativeAdView) captured.getLayoutInflater().inflate(R.layout.native_temple_full, null);
        captured.populateNativeAd(nativeAd, adView);
        // Clearing the container first leaves exactly one ad view in it, even when a later ad
        // replaces an earlier one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
