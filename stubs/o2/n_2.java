// Stand-in name for Volley's Request (obfuscated o2.n_2): the finished request a listener is told of.
package o2;

public class n_2 {
    public final com.android.volley.Request<?> request;

    public n_2(com.android.volley.Request<?> request) {
        this.request = request;
    }
}
