package de.zenredex.app.activity;

import java.lang.reflect.Field;

// Full-screen callback of the rewarded interstitial: once dismissed, the reward screen shows the result.
public class RewardFullScreenCallback extends i4.j_2 {
    public final RewardActivity activity;

    public RewardFullScreenCallback(x4.b_2 loadCallback) {
        this.activity = owner(loadCallback);
    }

    // The load callbacks are anonymous classes inside RewardActivity; this finds their enclosing screen.
    public static RewardActivity owner(Object callback) {
        for (Field field : callback.getClass().getDeclaredFields()) {
            if (RewardActivity.class.isAssignableFrom(field.getType())) {
                try {
                    field.setAccessible(true);
                    return (RewardActivity) field.get(callback);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void b() {
        if (activity != null) {
            activity.showRewardStatus();
        }
    }
}
