// Stand-in for Google Mobile Ads' internal request-parcel factory (obfuscated name app.bridge.ek).
package app.bridge;

import android.content.Context;

public class ek {
    public static final ek a = new ek();

    public fn a(Context context, fn request) {
        return request;
    }
}
