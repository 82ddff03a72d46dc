/*
 * One shared dialog click listener whose onClick ignores both the dialog and the pressed button.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class RateDialogNoOpListener implements DialogInterface.OnClickListener {
    public static final RateDialogNoOpListener INSTANCE = new RateDialogNoOpListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
