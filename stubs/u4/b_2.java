// Stand-in for Google Mobile Ads' NativeAd (obfuscated name u4.b_2):
// a destroy, b advertiser, c body, d call to action, e star rating.
package u4;

public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();
}
