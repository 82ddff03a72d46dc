// Stand-in for Google Mobile Ads' futures helper (obfuscated name f0_2): b(value) is an
// already-completed future holding the value.
package com.google.android.gms.internal.ads;

import app.bridge.FutureResult;

public final class f0_2 {

    private f0_2() {
    }

    public static <T> FutureResult<T> b(T value) {
        return () -> value;
    }
}
