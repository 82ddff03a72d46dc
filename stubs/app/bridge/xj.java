// Stand-in for Google Mobile Ads' internal AdListener wrapper (obfuscated name app.bridge.xj).
package app.bridge;

public class xj {
    public final i4.b_2 a;

    public xj(i4.b_2 a) {
        this.a = a;
    }
}
