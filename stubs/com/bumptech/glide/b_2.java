// Stand-in for Glide (obfuscated com.bumptech.glide.b_2): b(context).j.c(context) gives a request
// manager.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    public final Retriever j = new Retriever();

    public static b_2 b(Context context) {
        return new b_2();
    }

    public class Retriever {
        public i_2 c(Context context) {
            return new i_2(b_2.this, context);
        }
    }
}
