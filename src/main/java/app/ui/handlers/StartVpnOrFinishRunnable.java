package app.ui.handlers;

import de.zenredex.app.activity.RewardActivity;

/**
 * The app's delayed task shared by two callers. The constructor used fixes kind: 0 starts the VPN
 * after the reconnect timer switched servers, 1 closes the reward screen.
 */
public final class StartVpnOrFinishRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public StartVpnOrFinishRunnable(ReconnectTimer timer) {
        this.kind = 0;
        this.target = timer;
    }

    public StartVpnOrFinishRunnable(RewardActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ReconnectTimer) this.target).activity.startVpn();
                return;
            default:
                ((RewardActivity) this.target).finish();
                return;
        }
    }
}
