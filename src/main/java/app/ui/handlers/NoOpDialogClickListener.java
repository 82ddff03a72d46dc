/*
 * One shared click listener; onClick reads the connected screen's static instance and does nothing
 * else, whichever button was pressed.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import de.zenredex.app.activity.ConnectedSuccessActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activityRef = ConnectedSuccessActivity.instance;
    }
}
