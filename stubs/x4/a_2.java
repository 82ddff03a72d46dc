// Stand-in for Google Mobile Ads' RewardedInterstitialAd (obfuscated name x4.a_2): shows as the
// rewarded ad does (a sets the callback, b shows).
package x4;

public class a_2 extends w4.a_2 {
    public a_2(String unitId) {
        super(unitId);
    }
}
