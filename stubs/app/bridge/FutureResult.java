// Stand-in for the ListenableFuture Google Mobile Ads returns signals in (see f0_2.b).
package app.bridge;

public interface FutureResult<T> {
    T get();
}
