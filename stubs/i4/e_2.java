// Stand-in for Google Mobile Ads' AdRequest (obfuscated name i4.e_2) and its Builder (e_2.a_2).
package i4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
