// Stand-in for Google Mobile Ads' LoadAdError (obfuscated name i4.k_2); b is the message.
package i4;

public class k_2 extends adsdk.AdError {
    public final String b;

    public k_2(String message) {
        super(message);
        this.b = message;
    }
}
