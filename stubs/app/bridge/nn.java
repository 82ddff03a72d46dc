// Stand-in for Google Mobile Ads' internal ad loader builder with nothing set (obfuscated name app.bridge.nn);
// holds what a native load needs: the unit id and the two listeners.
package app.bridge;

public class nn {
    public String unitId;
    public ny listener;
    public xj adListener;
}
