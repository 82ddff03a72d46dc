// Stand-in for Google Mobile Ads' named ad-webview action (obfuscated; base of
// app.bridge.StorePictureRequest): keeps its host and its name.
package app.bridge;

import com.google.android.gms.internal.ads.b2_2;

public abstract class AdAction {
    public final b2_2 host;
    public final String name;

    public AdAction(b2_2 host, String name) {
        this.host = host;
        this.name = name;
    }
}
