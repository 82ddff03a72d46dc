// Stand-in name for Volley's VolleyError (obfuscated o2.t_2): wraps the error the real Volley gave.
package o2;

public class t_2 extends com.android.volley.VolleyError {
    public t_2(Throwable cause) {
        super(cause);
    }
}
