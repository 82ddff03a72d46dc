// Stand-in for Google Mobile Ads' internal IAdLoader (obfuscated name app.bridge.mn): c3 loads a native ad
// on the main looper: a `my` for a non-empty unit id, else failure.
package app.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import i4.k_2;

public class mn {
    public final nn builder;

    public mn(nn builder) {
        this.builder = builder;
    }

    public void c3(fn request) throws RemoteException {
        nn b = builder;
        new Handler(Looper.getMainLooper()).post(() -> {
            i4.b_2 adListener = b.adListener == null ? null : b.adListener.a;
            if (TextUtils.isEmpty(b.unitId)) {
                if (adListener != null) {
                    adListener.c(new k_2("No ad unit id."));
                }
                return;
            }
            my ad = new my(b.unitId, adListener);
            if (b.listener != null) {
                b.listener.a.onLoaded(ad);
            }
            if (adListener != null) {
                adListener.e();
            }
        });
    }
}
