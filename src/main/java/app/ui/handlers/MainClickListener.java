/*
 * Click handler for the main screen. A variant fixed at construction picks one of four actions:
 * restart the main screen, confirm and close the confirm dialog, open the connected screen, or
 * request a review flow.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.zenredex.app.activity.ConnectedSuccessActivity;
import de.zenredex.app.activity.MainActivity;
import listeners.MainTaskListener;

import java.util.Objects;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int variant) {
        this.kind = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        MainActivity mainActivity;
        switch (this.kind) {
            case 0:
                activity = this.activity;
                // Finishing first and then starting MainActivity replaces the current screen with
                // a fresh instance.
                activity.finish();
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;

            case 1:
                mainActivity = this.activity;
                // confirmDialog must already exist, because cancel is called on it right after the
                // action.
                mainActivity.confirmAction();
                mainActivity.confirmDialog.cancel();
                return;

            case 2:
                activity = this.activity;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, ConnectedSuccessActivity.class));
                return;

            default:
                mainActivity = this.activity;
                // Any variant other than 0, 1 or 2 lands here. The request runs asynchronously,
                // and MainTaskListener receives its result.
                mainActivity.manager.requestReviewFlow().addOnCompleteListener(new MainTaskListener(mainActivity));
                return;
        }
    }
}
