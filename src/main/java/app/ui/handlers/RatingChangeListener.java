/*
 * Forwards a rating change on the bar to the connected screen's submitRating.
 */
package app.ui.handlers;

import android.app.Activity;
import android.widget.RatingBar;

import de.zenredex.app.activity.ConnectedSuccessActivity;

/**
 * Submits a rating the user has set; ratings set in code are not submitted.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final ConnectedSuccessActivity activity;

    public RatingChangeListener(ConnectedSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Changes made in code, such as a reset through setRating, arrive with fromUser false and
        // stop here, so they never reach submitRating.
        if (!fromUser) {
            return;
        }
        ConnectedSuccessActivity activityRef = this.activity;
        Activity activity = ConnectedSuccessActivity.instance;
        activityRef.submitRating();
    }
}
