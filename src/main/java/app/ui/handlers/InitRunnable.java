package app.ui.handlers;

import de.zenredex.app.activity.MainActivity;

import ads.ConfigManager;

/**
 * Only runs refreshConfig. The activity argument is accepted but not kept.
 */
@SuppressWarnings("ALL")
public class InitRunnable implements Runnable {

    public InitRunnable(MainActivity activity) {
    }

    @Override
    public void run() {
        ConfigManager.refreshConfig();
    }
}
