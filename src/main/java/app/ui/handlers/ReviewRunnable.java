/*
 * Runs one of two actions on the connected screen, chosen by the kind given at construction.
 */
package app.ui.handlers;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import ads.ConfigManager;
import de.zenredex.app.activity.ConnectedSuccessActivity;

/**
 * kind 0 does the activity's back action through its back dispatcher. Any other kind restores the result screen's widgets.
 */
public final class ReviewRunnable implements Runnable {

    public final int kind;
    public final ConnectedSuccessActivity activity;

    public ReviewRunnable(ConnectedSuccessActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = this.activity;
                Activity activity = ConnectedSuccessActivity.instance;
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity's default back handling.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            default:
                ConnectedSuccessActivity activityRef = this.activity;
                // A value is shown only once its text is non-empty; otherwise its progress bar
                // stays. For example, an empty ping text leaves the ping spinner and its hidden
                // text as they were. Here 8 is View.GONE and 0 is View.VISIBLE.
                if (!activityRef.txt_ip.getText().toString().isEmpty()) {
                    activityRef.progressBarIp.setVisibility(8);
                    activityRef.txt_ip.setVisibility(0);
                }
                if (!activityRef.txt_ping.getText().toString().isEmpty()) {
                    activityRef.progressBarPing.setVisibility(8);
                    activityRef.txt_ping.setVisibility(0);
                }
                // Resetting the bar to 0 clears any earlier rating. The close button is then shown
                // and the country limit flag is cleared.
                activityRef.rateBar.setRating(0.0f);
                activityRef.ivclose.setVisibility(0);
                ConfigManager.setCountryLimit(false);
                return;
        }
    }
}
