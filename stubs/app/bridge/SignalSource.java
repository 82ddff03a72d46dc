// Stand-in for Google Mobile Ads' signal source (obfuscated; implemented by app.bridge.BundleSupplier).
package app.bridge;

public interface SignalSource<T> {
    FutureResult<T> requestSignal();
}
