// Stand-in for Google Mobile Ads' MobileAds: initialize reports a status on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sdkinit.StatusListener;
import sdkinit.StatusReport;

public class MobileAds {
    public static void initialize(Context context, StatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStatus(new StatusReport()));
    }
}
