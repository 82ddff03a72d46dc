// Stand-in for Google Mobile Ads' AdListener under its renamed methods (adsdk.AdListener) on i4.b_2:
// failed to load, loaded, clicked (reported as opened).
package adsdk;

public abstract class AdListener extends i4.b_2 {
    @Override
    public void c(i4.k_2 error) {
        onAdFailedToLoad(error);
    }

    @Override
    public void e() {
        onAdLoaded();
    }

    @Override
    public void t() {
        onAdOpened();
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
