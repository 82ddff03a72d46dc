// Stand-in for Glide: get(context).getRequestManagerRetriever().get(context) gives a request manager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static Glide get(Context context) {
        // A new Glide each call, unlike Glide's single shared instance.
        return new Glide();
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }

    public class RequestManagerRetriever {
        public RequestManager get(Context context) {
            return new RequestManager(Glide.this, context);
        }
    }
}
