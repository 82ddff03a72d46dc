// Stand-in for Google Mobile Ads' internal ad-loader-builder task (obfuscated name app.bridge.tk):
// d makes the builder (an nl) for the unit id.
package app.bridge;

import android.content.Context;

public class tk {
    public final String unitId;

    public tk(vk client, Context context, String unitId, fw adapterFactory, int kind) {
        this.unitId = unitId;
    }

    public Object d(Context context, boolean remote) {
        return new nl(unitId);
    }
}
