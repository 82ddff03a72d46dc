/*
 * Runnable that closes ConfigManager's shared progress dialog when it exists and is showing, and
 * otherwise does nothing.
 */
package ads;

import android.app.ProgressDialog;

public final class ProgressDismissTask implements Runnable {

    public static final ProgressDismissTask instance = new ProgressDismissTask();

    @Override
    public final void run() {
        ProgressDialog progressDialog = ConfigManager.progressDialog;
        if ((progressDialog != null)
                && progressDialog.isShowing()) {
            ConfigManager.progressDialog.dismiss();
        }
    }
}
