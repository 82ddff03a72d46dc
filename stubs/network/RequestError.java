// Stand-in name for Volley's Request (renamed), as ErrorCallbacks.Listener receives it.
package network;

public class RequestError extends o2.n_2 {
    public RequestError(com.android.volley.Request<?> request) {
        super(request);
    }
}
