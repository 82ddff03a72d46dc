/*
 * Shared dialog button listener that only closes the dialog it belongs to; the button index is
 * ignored.
 */
package ads;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface d, int i) {
        d.dismiss();

    }
}
