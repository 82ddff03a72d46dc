// Stand-in name for Volley's StringRequest (obfuscated p2.j_2): h() is the body content type and j()
// the POST params, as subclasses override them.
package p2;

import java.util.Map;

public class j_2 extends com.android.volley.toolbox.StringRequest {
    public j_2(int method, String url, o2.p_2.b_2 listener, o2.p_2.a_2 errorListener) {
        super(method, url, listener::b, error -> errorListener.a(new o2.t_2(error)));
    }

    public String h() {
        return super.getBodyContentType();
    }

    public Map<String, String> j() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return h();
    }

    @Override
    protected Map<String, String> getParams() {
        return j();
    }
}
