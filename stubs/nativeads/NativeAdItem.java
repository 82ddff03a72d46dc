// Stand-in for Google Mobile Ads' NativeAd (renamed nativeads.NativeAdItem) and its OnNativeAdLoadedListener.
package nativeads;

public abstract class NativeAdItem extends u4.b_2 {
    public interface LoadedListener {
        void onLoaded(NativeAdItem ad);
    }
}
