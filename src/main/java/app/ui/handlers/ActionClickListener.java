/*
 * Dialog button handler whose action depends on the constructor that built it: rate from the
 * connected screen, start loading a reward ad, or reopen the reward screen. The kind fixed at
 * construction selects the branch in onClick, and target holds the activity, which is cast back to
 * the matching type there.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import ads.ConfigManager;
import de.zenredex.app.activity.ConnectedSuccessActivity;
import de.zenredex.app.activity.RewardActivity;
import de.zenredex.app.mUtils.sqliteDb;

import java.util.Objects;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The overload is chosen by the argument's static type, so a RewardActivity passed as a plain
     * Activity gets kind 2, not 1.
     */
    public ActionClickListener(RewardActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public ActionClickListener(Activity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ActionClickListener(ConnectedSuccessActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ConnectedSuccessActivity target = (ConnectedSuccessActivity) this.target;
                Activity activityRef = ConnectedSuccessActivity.instance;
                // The rating is submitted before the flag is set, so complet_rate becomes true
                // only if submitRating returns normally.
                target.submitRating();
                ConfigManager.settings.setBoolean("complet_rate", true);
                return;

            case 1:
                RewardActivity target2 = (RewardActivity) this.target;
                boolean inProgress = RewardActivity.rewardInProgress;
                Objects.requireNonNull(target2);
                // A random boolean from ConfigManager is passed straight to loadRewardAd, and the
                // toast appears right after the load starts.
                boolean randomCoinFlip = ConfigManager.randomCoinFlip();
                target2.loadRewardAd(randomCoinFlip);
                Toast.makeText(target2, "Loading...", Toast.LENGTH_SHORT).show();
                return;

            default:
                Activity activity = (Activity) this.target;
                sqliteDb settingsStore = ConfigManager.settings;
                // finish only schedules the close, so this activity can still start RewardActivity
                // afterwards. session_rewards is reset to false in between.
                activity.finish();
                ConfigManager.settings.setBoolean("session_rewards", false);
                activity.startActivity(new Intent(activity, RewardActivity.class));
                return;
        }
    }
}
