// Stand-in for Google Mobile Ads' internal rewarded-ad load callback wrapper (obfuscated name app.bridge.j10).
package app.bridge;

import com.google.android.gms.internal.ads.g1_2;

public class j10 {
    public final w4.b_2 a;
    public final g1_2 b;

    public j10(w4.b_2 a, g1_2 b) {
        this.a = a;
        this.b = b;
    }
}
