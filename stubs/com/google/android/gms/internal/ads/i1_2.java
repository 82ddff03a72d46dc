// Stand-in for Google Mobile Ads' internal rewarded interstitial ad loader (obfuscated name i1_2):
// a = the ads service, b = context, c = ad unit id.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.bridge.a10;

public class i1_2 {
    public final a10 a = new a10();
    public final Context b;
    public final String c;

    public i1_2(Context b, String c) {
        this.b = b;
        this.c = c;
    }
}
