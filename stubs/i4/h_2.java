// Stand-in for Google Mobile Ads' AdView (obfuscated name i4.h_2), the banner view.
package i4;

import android.content.Context;

public class h_2 extends com.google.android.gms.ads.b_2 {
    public h_2(Context context) {
        super(context);
    }
}
