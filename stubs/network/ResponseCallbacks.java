// Stand-in names for Volley's Response.Listener and Response.ErrorListener (renamed), each usable as
// its o2.p_2 twin.
package network;

public class ResponseCallbacks {
    public interface Listener extends o2.p_2.b_2 {
        void onResponse(Object response);

        @Override
        default void b(Object response) {
            onResponse(response);
        }
    }

    public interface ResultListener extends o2.p_2.a_2 {
        void onResult(ResponseResult result);

        @Override
        default void a(o2.t_2 error) {
            onResult(new ResponseResult(error));
        }
    }
}
