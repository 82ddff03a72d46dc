// Stand-in for Glide's RequestManager (obfuscated com.bumptech.glide.i_2).
package com.bumptech.glide;

import android.content.Context;

public class i_2 {
    public final b_2 e;
    public final Context f;

    public i_2(b_2 glide, Context context) {
        e = glide;
        f = context;
    }
}
