// Stand-in for Google Mobile Ads' AdLoader (obfuscated name i4.d_2): a = request factory, b = context, c = loader.
package i4;

import android.content.Context;

import app.bridge.ek;
import app.bridge.mn;

public class d_2 {
    public final ek a;
    public final Context b;
    public final mn c;

    public d_2(Context b, mn c, ek a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
