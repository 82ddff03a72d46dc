package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error of the request; nothing is retried from here.
public final class ServersErrorListener implements Response.ErrorListener {
    public static final ServersErrorListener INSTANCE = new ServersErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("ServerList", String.valueOf(error));
    }
}
