/*
 * Runs one deferred MainActivity step chosen by action: 0 opens ConnectedSuccessActivity, and any
 * other value calls startVpn. MainButtonClickListener posts it with action 1 to start the VPN 200
 * ms after switching servers.
 */
package app.ui.handlers;

import android.content.Intent;

import de.zenredex.app.activity.ConnectedSuccessActivity;
import de.zenredex.app.activity.MainActivity;

@SuppressWarnings("ALL")
public final class DelayedActionRunnable implements Runnable {

    public final MainActivity activity;
    public final int action;

    public DelayedActionRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, ConnectedSuccessActivity.class));
                break;
            case 1:
                activity.startVpn();
                break;
            default:
                activity.startVpn();
                break;
        }
    }
}
