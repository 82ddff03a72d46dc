// Stand-in for Google Mobile Ads' AdSize (passed to app.state.ScreenState): width and height in dp.
package adsdk;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
