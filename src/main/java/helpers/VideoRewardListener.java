package helpers;

import ads.ConfigManager;
import app.bridge.kv0;

// Reward of the rewarded video earned: the session counts as rewarded. The load callback is not kept.
public final class VideoRewardListener implements i4.o_2 {
    public VideoRewardListener(w4.b_2 loadCallback) {
    }

    @Override
    public void h(kv0 reward) {
        ConfigManager.settings.setBoolean("session_rewards", true);
    }
}
