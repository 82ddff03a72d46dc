/*
 * Shows the shared MainActivity.loadingDialog when posted; one static instance serves every post.
 */
package app.ui.handlers;

import de.zenredex.app.activity.MainActivity;

@SuppressWarnings("ALL")
public final class ShowDialogRunnable implements Runnable {

    public static final ShowDialogRunnable instance = new ShowDialogRunnable();

    @Override
    public void run() {
        MainActivity.loadingDialog.show();
    }
}
