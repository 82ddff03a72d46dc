// Stand-in for Google Mobile Ads' bundle signal (obfuscated), made by app.bridge.BundleSupplier,
// which it keeps.
package app.bridge;

import android.os.Bundle;

public final class BundleSignal implements Signal<Bundle> {
    public final BundleSupplier supplier;

    public BundleSignal(BundleSupplier supplier) {
        this.supplier = supplier;
    }
}
