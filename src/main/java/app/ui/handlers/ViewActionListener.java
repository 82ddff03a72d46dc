/*
 * Click handler tied either to the connected screen, with a caller-chosen variant, or to an alert
 * dialog; onClick branches on the kind. Variant 0 opens a link saved in settings, variant 1 sends
 * the user to the reward screen, and the dialog form dismisses its dialog.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.ConfigManager;
import security.Obfuscation;
import de.zenredex.app.activity.ConnectedSuccessActivity;
import de.zenredex.app.activity.RewardActivity;

import java.util.Objects;

public final class ViewActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * variant must be 0 or 1 here. Any other value reaches the default branch, where the
     * AlertDialog cast fails for an activity.
     */
    public ViewActionListener(ConnectedSuccessActivity activity, int variant) {
        this.kind = variant;
        this.target = activity;
    }

    public ViewActionListener(AlertDialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConnectedSuccessActivity captured = (ConnectedSuccessActivity) this.target;
                Activity activityRef = ConnectedSuccessActivity.instance;
                Objects.requireNonNull(captured);
                // The link is stored encrypted under internal_ads_link and decrypted with
                // loadConnectionInfo(1). If no app handles the resulting VIEW intent,
                // startActivity throws ActivityNotFoundException.
                captured.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.valueOf(Obfuscation.decrypt(captured.loadConnectionInfo(1), ConfigManager.settings.preferences.getString("internal_ads_link", ""))))));
                return;

            case 1:
                Activity activity = (ConnectedSuccessActivity) this.target;
                Activity activityRef2 = ConnectedSuccessActivity.instance;
                // Follows the same sequence as ActionClickListener's default branch: finish, reset
                // session_rewards to false, then open RewardActivity.
                activity.finish();
                ConfigManager.settings.setBoolean("session_rewards", false);
                activity.startActivity(new Intent(activity, RewardActivity.class));
                return;

            default:
                AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
