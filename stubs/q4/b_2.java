// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated name q4.b_2): a failed, b loaded.
package q4;

public abstract class b_2 {
    public void a(i4.k_2 error) {
    }

    public void b(Object ad) {
    }
}
