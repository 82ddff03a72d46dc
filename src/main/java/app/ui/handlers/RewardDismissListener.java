/*
 * Dialog click listener that finishes the given RewardActivity whichever button was pressed,
 * without touching the dialog itself.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import de.zenredex.app.activity.RewardActivity;

public final class RewardDismissListener implements DialogInterface.OnClickListener {
    public final RewardActivity activity;

    public RewardDismissListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activityRef = this.activity;
        boolean inProgress = RewardActivity.rewardInProgress;
        // finish closes the activity once control returns to the framework.
        activityRef.finish();
    }
}
