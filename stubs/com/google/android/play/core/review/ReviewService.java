// Stand-in for Play Core's review service connection. There is no Play Store here: the service
// counts as available unless a test says otherwise.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewService {
    public static boolean available = true;
    public final Context context;

    public ReviewService(Context context) {
        this.context = context;
    }
}
