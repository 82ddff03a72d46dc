package network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error of the daily backup download; the saved backup server stays as it is.
public final class BackupErrorListener implements Response.ErrorListener {
    public static final BackupErrorListener instance = new BackupErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("Backup", String.valueOf(error));
    }
}
