// Stand-in for Google Mobile Ads' request (obfuscated name k4_2) read by app.bridge.BundleSupplier:
// field a is its value.
package com.google.android.gms.internal.ads;

public class k4_2 {
    public final String a;

    public k4_2(String a) {
        this.a = a;
    }
}
