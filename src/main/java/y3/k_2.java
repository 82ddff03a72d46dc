package y3;

import android.util.Log;

// Error of the daily backup download; the saved backup server stays as it is.
public final class k_2 implements o2.p_2.a_2 {
    public static final k_2 f = new k_2();

    @Override
    public final void a(o2.t_2 error) {
        Log.e("Backup", String.valueOf(error));
    }
}
