package listeners;

import android.util.Log;

// Error of the request; nothing is retried from here.
public final class RequestErrorListener implements o2.p_2.a_2 {
    public static final RequestErrorListener instance = new RequestErrorListener();

    @Override
    public final void a(o2.t_2 error) {
        Log.e("ServerInfo", String.valueOf(error));
    }
}
