package callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error of the request; nothing is retried from here.
public final class RequestErrorCallback implements Response.ErrorListener {
    public static final RequestErrorCallback instance = new RequestErrorCallback();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("Config", String.valueOf(error));
    }
}
