// Stand-in for Google Mobile Ads' AppOpenAd: load answers on the main looper, show reports shown then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import i4.j_2;
import i4.k_2;

public class AppOpenAd {
    public final String unitId;
    public j_2 callback;

    public AppOpenAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String adUnitId, i4.e_2 request, AppOpenAdLoadCallback cb) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                cb.onAdFailedToLoad(new k_2("No ad unit id."));
            } else {
                cb.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(j_2 callback) {
        this.callback = callback;
    }

    /**
     * Reports shown then dismissed at once, drawing nothing; Google Mobile Ads shows the ad until
     * the user closes it.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.d();
                callback.b();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(k_2 error) {
        }
    }
}
