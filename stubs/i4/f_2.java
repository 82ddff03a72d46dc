// Stand-in for Google Mobile Ads' AdSize (obfuscated name i4.f_2); h_3 is the 320x50 banner.
package i4;

public class f_2 {
    public static final f_2 h_3 = new f_2(320, 50);
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
