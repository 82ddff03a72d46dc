/*
 * Click handler whose kind comes from the constructor used. The connected screen opens a saved
 * link, an alert dialog is dismissed, and the pro server list screen closes with a slide
 * animation.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.ConfigManager;
import security.Obfuscation;
import de.zenredex.app.R;
import de.zenredex.app.activity.ConnectedSuccessActivity;
import de.zenredex.app.activity.ServersListActivityPro;

import java.util.Objects;

public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;


    /**
     * Unlike ViewActionListener, no constructor here takes the kind from the caller, so kind and
     * target type always match.
     */
    public ViewClickListener(AlertDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    public ViewClickListener(ServersListActivityPro activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ViewClickListener(ConnectedSuccessActivity activity) {
        this.kind = 0;
        this.target = activity;
    }



    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConnectedSuccessActivity captured = (ConnectedSuccessActivity) this.target;
                Activity activityRef = ConnectedSuccessActivity.instance;
                Objects.requireNonNull(captured);
                // Reads the encrypted internal_ads_link, using an empty string when it is unset.
                // It then decrypts it with loadConnectionInfo(1) and opens the result with a VIEW
                // intent.
                captured.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.valueOf(Obfuscation.decrypt(captured.loadConnectionInfo(1), ConfigManager.settings.preferences.getString("internal_ads_link", ""))))));
                return;

            case 1:
                AlertDialog dialog = (AlertDialog) this.target;
                // Only dismisses the dialog.
                dialog.dismiss();
                return;

            default:
                Activity activity = (ServersListActivityPro) this.target;
                int defaultIndex = ServersListActivityPro.defaultIndex;
                activity.finish();
                // overridePendingTransition must run right after finish so the slide animation
                // replaces the default close animation.
                activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                return;
        }
    }
}
