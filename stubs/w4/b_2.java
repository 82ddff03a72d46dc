// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (obfuscated name w4.b_2): a failed, b loaded.
package w4;

public abstract class b_2 {
    public void a(i4.k_2 error) {
    }

    public void b(Object ad) {
    }
}
