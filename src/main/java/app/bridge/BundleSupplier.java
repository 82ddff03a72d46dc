/*
 * Answers signal requests by checking the wrapped request's value: when it is present it builds a
 * BundleSignal around this supplier, otherwise it uses null, and either way it returns what f0_2.b
 * gives for that provider.
 */
package app.bridge;

import android.os.Bundle;

public final class BundleSupplier implements SignalSource<Signal<Bundle>> {
    public final com.google.android.gms.internal.ads.k4_2 request;

    @Override // ads.SignalSource
    public final FutureResult<Signal<Bundle>> requestSignal() {
        BundleSignal bundleProvider;
        String value;
        com.google.android.gms.internal.ads.k4_2 request = this.request;
        // A signal is only supplied when the request carries a non-empty value.
        if (request == null || (value = request.a) == null || value.isEmpty()) {
            // Null stands for no signal here; both branches still end in the same f0_2.b call.
            bundleProvider = null;
        } else {
            // The new BundleSignal is handed this supplier itself, not the extracted value.
            bundleProvider = new BundleSignal(this);
        }
        return com.google.android.gms.internal.ads.f0_2.b(bundleProvider);
    }

    public BundleSupplier(com.google.android.gms.internal.ads.k4_2 request) {
        this.request = request;
    }
}
