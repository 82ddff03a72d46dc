// Stand-in for Google Mobile Ads' signal (obfuscated): a value a SignalSource supplies for a target T.
package app.bridge;

public interface Signal<T> {
}
