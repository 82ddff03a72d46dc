/*
 * Volley error listener that request code shares through its one static instance; the handler
 * reads the shared settings and turns the error into text.
 */
package ads;

import de.zenredex.app.mUtils.sqliteDb;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogCallback implements Response.ErrorListener {
    public static final ErrorLogCallback instance = new ErrorLogCallback();

    // The error is not reported any further.
    @Override
    public final void onErrorResponse(VolleyError e) {
        sqliteDb settings = ConfigManager.settings;
        String message = String.valueOf(e);
    }
}
