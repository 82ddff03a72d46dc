// Stand-in for Google Mobile Ads' logging util (obfuscated name p4.r0_2): each method only logs.
package p4;

import android.util.Log;

public class r0_2 {
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
