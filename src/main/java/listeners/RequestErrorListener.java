package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error of the request; nothing is retried from here.
public final class RequestErrorListener implements Response.ErrorListener {
    public static final RequestErrorListener instance = new RequestErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("ServerInfo", String.valueOf(error));
    }
}
