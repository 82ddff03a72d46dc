/*
 * One shared dismiss listener whose onDismiss only reads the connected screen's static instance
 * and then returns.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import de.zenredex.app.activity.ConnectedSuccessActivity;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Activity activityRef = ConnectedSuccessActivity.instance;
    }
}
