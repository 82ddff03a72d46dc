// Stand-in for Google Mobile Ads' BaseAdView (obfuscated name com.google.android.gms.ads.b_2): a plain view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public i4.f_2 adSize;
    public String adUnitId;

    public b_2(Context context) {
        super(context);
    }

    public void setAdSize(i4.f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Banner load: the stand-in shows nothing.
    public void a(i4.e_2 request) {
    }
}
