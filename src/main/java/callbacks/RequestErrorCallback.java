package callbacks;

import android.util.Log;

// Error of the request; nothing is retried from here.
public final class RequestErrorCallback implements o2.p_2.a_2 {
    public static final RequestErrorCallback instance = new RequestErrorCallback();

    @Override
    public final void a(o2.t_2 error) {
        Log.e("Config", String.valueOf(error));
    }
}
