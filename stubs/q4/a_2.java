// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name q4.a_2): a loads, b sets the callback, d shows.
package q4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import i4.j_2;
import i4.k_2;

public class a_2 {
    public final String unitId;
    public j_2 callback;

    public a_2(String unitId) {
        this.unitId = unitId;
    }

    // Answers on the main looper: loaded for a non-empty unit id, failed otherwise.
    public static void a(Context context, String unitId, i4.e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                loadCallback.a(new k_2("No ad unit id."));
            } else {
                loadCallback.b(new a_2(unitId));
            }
        });
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    // Shown, then dismissed, reported to the callback set by then.
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.d();
                callback.b();
            }
        });
    }
}
