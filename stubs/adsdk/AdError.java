// Stand-in for Google Mobile Ads' AdError (renamed adsdk.AdError): the message of a failure.
package adsdk;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
