// Stand-in name for Volley's DiskBasedCache (obfuscated p2.d_2).
package p2;

import java.io.File;

public class d_2 extends com.android.volley.toolbox.DiskBasedCache {
    public d_2(File directory) {
        super(directory);
    }

    public void a() {
        clear();
    }
}
