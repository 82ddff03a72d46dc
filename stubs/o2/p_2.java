// Stand-in name for Volley's Response (obfuscated o2.p_2): its two listener types. Requests hand on
// to the real Volley (com.android.volley), see p2.j_2.
package o2;

public class p_2 {
    public interface b_2 {
        void b(Object response);
    }

    public interface a_2 {
        void a(t_2 error);
    }
}
