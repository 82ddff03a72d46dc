// Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated name i4.j_2):
// a clicked, b dismissed, c failed to show, d shown.
package i4;

public abstract class j_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }
}
