package s8;

// The daily backup download request.
public class c_2 extends p2.j_2 {
    public c_2(int method, String url, o2.p_2.b_2 listener, o2.p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
}
