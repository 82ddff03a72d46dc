package s8;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

// The daily backup download request.
public class c_2 extends StringRequest {
    public c_2(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
