// Stand-in for Google Mobile Ads' internal AdRequest (obfuscated name app.bridge.fn).
package app.bridge;

public class fn {
    public fn(en builder) {
    }
}
