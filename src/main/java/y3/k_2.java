package y3;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error of the daily backup download; the saved backup server stays as it is.
public final class k_2 implements Response.ErrorListener {
    public static final k_2 f = new k_2();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("Backup", String.valueOf(error));
    }
}
