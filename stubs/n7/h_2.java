// Stand-in for Play Core's review service connection (obfuscated n7.h_2). There is no Play Store
// here: the service counts as available unless a test says otherwise.
package n7;

import android.content.Context;

public class h_2 {
    public static boolean available = true;
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }
}
