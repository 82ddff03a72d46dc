package app.ui.handlers;

import ads.ConfigManager;
import ads.InterstitialAds;
import de.zenredex.app.activity.ConnectedSuccessActivity;
import de.zenredex.app.activity.RewardActivity;
import de.zenredex.app.activity.ServersListActivityPro;

/**
 * The app's delayed task shared by four callers. The constructor used fixes kind: 0 closes the
 * connected screen, 1 starts the reward load, 2 preloads the connect ad, 3 retries the server list.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTaskRunnable(ConnectedSuccessActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public DelayedTaskRunnable(RewardActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    // From the splash interstitial's load callback; the connect ad belongs to ConfigManager.listener.
    public DelayedTaskRunnable(q4.b_2 loadCallback) {
        this.kind = 2;
        this.target = loadCallback;
    }

    public DelayedTaskRunnable(ServersListActivityPro.ServerRequester requester) {
        this.kind = 3;
        this.target = requester;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ConnectedSuccessActivity) this.target).finish();
                return;
            case 1:
                ((RewardActivity) this.target).loadRewardAd(ConfigManager.randomCoinFlip());
                return;
            case 2:
                InterstitialAds ads = ConfigManager.listener;
                if (ads != null) {
                    ads.loadConnectAd();
                }
                return;
            default:
                ((ServersListActivityPro.ServerRequester) this.target).requestServers();
                return;
        }
    }
}
