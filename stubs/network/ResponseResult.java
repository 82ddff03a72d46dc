// Stand-in name for Volley's VolleyError (renamed), as ResponseCallbacks.ResultListener receives it.
package network;

public class ResponseResult extends o2.t_2 {
    public ResponseResult(Throwable cause) {
        super(cause);
    }
}
