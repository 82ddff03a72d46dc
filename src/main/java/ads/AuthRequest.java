/*
 * A Volley string request whose constructor hands everything to StringRequest; it only changes the
 * body, which is form-encoded and carries one fixed auth field.
 */
package ads;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AuthRequest extends StringRequest{
    public AuthRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener){
        super(method,url,listener,errorListener);
    }
    
    @Override
    public String getBodyContentType(){
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
    
    /**
     * Volley form-encodes this map as key=value pairs under the content type above whenever it
     * builds a request body.
     */
    @Override
    public Map<String,String> getParams(){
        Map<String, String> params = new HashMap<>();
        params.put("auth","????");
        return params;
    }
}
