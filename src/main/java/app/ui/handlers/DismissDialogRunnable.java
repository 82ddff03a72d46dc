/*
 * Dismisses MainActivity.loadingDialog if one exists; the one shared instance can be posted to a
 * Handler any number of times.
 */
package app.ui.handlers;

import de.zenredex.app.activity.MainActivity;

@SuppressWarnings("ALL")
public final class DismissDialogRunnable implements Runnable {

    public static final DismissDialogRunnable instance = new DismissDialogRunnable();

    @Override
    public void run() {
        if (MainActivity.loadingDialog != null)
            MainActivity.loadingDialog.dismiss();
    }
}
