// Stand-in for Google Mobile Ads' internal ads service (obfuscated name app.bridge.a10): loads the rewarded
// interstitial (W2) and rewarded (h2) ads, answering on the main looper.
package app.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import i4.k_2;

public class a10 {
    public void W2(fn request, n10 callback) {
        String unitId = callback.b.c;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                callback.a.a(new k_2("No ad unit id."));
            } else {
                callback.a.b(new x4.a_2(unitId));
            }
        });
    }

    public void h2(fn request, j10 callback) {
        String unitId = callback.b.c;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                callback.a.a(new k_2("No ad unit id."));
            } else {
                callback.a.b(new w4.a_2(unitId));
            }
        });
    }
}
