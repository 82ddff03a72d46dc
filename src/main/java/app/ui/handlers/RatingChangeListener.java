package app.ui.handlers;

import android.app.Activity;
import android.widget.RatingBar;

import de.zenredex.app.activity.ConnectedSuccessActivity;

/**
 * Submits on every change, including ratings set in code, because fromUser is not checked.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final ConnectedSuccessActivity activity;

    public RatingChangeListener(ConnectedSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ConnectedSuccessActivity activityRef = this.activity;
        Activity activity = ConnectedSuccessActivity.current;
        activityRef.submitRating();
    }
}
