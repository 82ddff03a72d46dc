// Stand-in name for Volley's RequestQueue.RequestFinishedListener (renamed), usable as o2.o_2.b_2.
package network;

public class ErrorCallbacks {
    public interface Listener extends o2.o_2.b_2 {
        void onError(RequestError request);

        @Override
        default void a(o2.n_2 request) {
            onError(new RequestError(request.request));
        }
    }
}
