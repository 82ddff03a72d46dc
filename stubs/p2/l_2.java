// Stand-in name for Volley's Volley.newRequestQueue (obfuscated p2.l_2.a): a started queue over HTTP
// with a disk cache.
package p2;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class l_2 {
    public static o2.o_2 a(Context context) {
        RequestQueue queue = new RequestQueue(new d_2(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return new o2.o_2(queue);
    }
}
