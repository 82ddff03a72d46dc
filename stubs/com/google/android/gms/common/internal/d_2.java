// Stand-in for Google Play services' Preconditions (obfuscated name com.google.android.gms.common.internal.d_2).
package com.google.android.gms.common.internal;

public class d_2 {
    public static <T> T h(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
