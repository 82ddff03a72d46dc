package app.ui.handlers;

import android.content.DialogInterface;

import de.zenredex.app.activity.MainActivity;
import nativeads.NativeAdItem;

/**
 * Shared dialog button handler with no action; the press still closes the dialog.
 */
public final class RateDialogNoOpListener implements DialogInterface.OnClickListener {
    public static final RateDialogNoOpListener INSTANCE = new RateDialogNoOpListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NativeAdItem mainValue = MainActivity.nativeAd;
    }
}
