package network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// The config file could not be fetched; the saved settings stay as they are.
public final class ConfigFileErrorListener implements Response.ErrorListener {
    public static final ConfigFileErrorListener instance = new ConfigFileErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("ConfigFile", String.valueOf(error));
    }
}
