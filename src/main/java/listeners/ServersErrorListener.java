package listeners;

import android.util.Log;

// Error of the request; nothing is retried from here.
public final class ServersErrorListener implements o2.p_2.a_2 {
    public static final ServersErrorListener INSTANCE = new ServersErrorListener();

    @Override
    public final void a(o2.t_2 error) {
        Log.e("ServerList", String.valueOf(error));
    }
}
