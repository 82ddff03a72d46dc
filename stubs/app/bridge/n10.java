// Stand-in for Google Mobile Ads' internal rewarded-interstitial load callback wrapper (obfuscated name app.bridge.n10).
package app.bridge;

import com.google.android.gms.internal.ads.i1_2;

public class n10 {
    public final x4.b_2 a;
    public final i1_2 b;

    public n10(x4.b_2 a, i1_2 b) {
        this.a = a;
        this.b = b;
    }
}
