// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (renamed sdkinit.StatusListener).
package sdkinit;

public interface StatusListener {
    void onStatus(StatusReport report);
}
