/*
 * Builds the "storePicture" action for a host, keeping the caller's parameter map and the Context
 * read from that host.
 */
package app.bridge;

import android.content.Context;

import java.util.Map;

public final class StorePictureRequest extends AdAction {
    public final Context context;
    public final Map<String, String> params;

    public StorePictureRequest(com.google.android.gms.internal.ads.b2_2 host, Map<String, String> params) {
        super(host, "storePicture");
        this.params = params;
        this.context = host.h();
    }
}
