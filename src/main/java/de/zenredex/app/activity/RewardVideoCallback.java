package de.zenredex.app.activity;

// Full-screen callback of the rewarded video: once dismissed, the reward screen shows the result.
public class RewardVideoCallback extends i4.j_2 {
    public final RewardActivity activity;

    public RewardVideoCallback(w4.b_2 loadCallback) {
        this.activity = RewardFullScreenCallback.owner(loadCallback);
    }

    @Override
    public void b() {
        if (activity != null) {
            activity.showRewardStatus();
        }
    }
}
