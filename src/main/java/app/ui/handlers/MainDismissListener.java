/*
 * One shared dismiss listener instance; its onDismiss ignores the dialog and returns without doing
 * anything.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public static final MainDismissListener INSTANCE = new MainDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
