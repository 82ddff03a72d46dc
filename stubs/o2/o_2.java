// Stand-in name for Volley's RequestQueue (obfuscated o2.o_2): hands on to the real queue.
package o2;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o_2 {
    public final RequestQueue queue;
    public final Cache e;

    public o_2(RequestQueue queue) {
        this.queue = queue;
        this.e = queue.getCache();
    }

    public void a(Request<?> request) {
        queue.add(request);
    }

    // RequestFinishedListener: told after each request of this queue has finished.
    public void b(b_2 listener) {
        queue.addRequestFinishedListener(request -> listener.a(new n_2(request)));
    }

    public interface b_2 {
        void a(n_2 request);
    }
}
