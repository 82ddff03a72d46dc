// Stand-in for Google Mobile Ads' AdListener (obfuscated name i4.b_2): c failed to load, e loaded, t clicked.
package i4;

public abstract class b_2 {
    public void c(k_2 error) {
    }

    public void e() {
    }

    public void t() {
    }
}
