// Stand-in for Google Mobile Ads' RewardedAd (obfuscated name w4.a_2): a sets the callback, b shows.
package w4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.bridge.kv0;
import i4.j_2;
import i4.o_2;

public class a_2 {
    public final String unitId;
    public j_2 callback;

    public a_2(String unitId) {
        this.unitId = unitId;
    }

    public void a(j_2 callback) {
        this.callback = callback;
    }

    // Shown, reward earned, then dismissed; the callback is the one set by then.
    public void b(Activity activity, o_2 rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.d();
            }
            rewardListener.h(new kv0());
            if (callback != null) {
                callback.b();
            }
        });
    }
}
