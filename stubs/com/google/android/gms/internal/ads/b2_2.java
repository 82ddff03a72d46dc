// Stand-in for Google Mobile Ads' ad-webview host (obfuscated name b2_2): h() is its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class b2_2 {
    private final Context context;

    public b2_2(Context context) {
        this.context = context;
    }

    public Context h() {
        return context;
    }
}
