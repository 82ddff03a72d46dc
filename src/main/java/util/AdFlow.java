package util;

import de.zenredex.app.activity.MainActivity;

// After the exit ad: finishes a disconnect still pending behind the progress dialog.
public final class AdFlow {
    public static void proceed() {
        if (MainActivity.disconnectDialog != null && MainActivity.disconnectDialog.isShowing()) {
            MainActivity.disconnectDialog.dismiss();
            if (MainActivity.current != null) {
                MainActivity.current.stopVpn();
            }
        }
    }
}
