// Stand-in for Google Mobile Ads' internal native-ad-loaded listener wrapper (obfuscated name app.bridge.ny).
package app.bridge;

import nativeads.NativeAdItem;

public class ny {
    public final NativeAdItem.LoadedListener a;

    public ny(NativeAdItem.LoadedListener a) {
        this.a = a;
    }
}
