/*
 * Loads and shows the app's full-screen interstitials for several slots: the connect click, the
 * splash ("interstitial_full"), and, through ConnectedAdCallback and ProgressAdCallback, the
 * connected screen and speed-up ads. Each load here is gated by a preference flag, a non-empty ad
 * unit id, the interstitial daily cap in AdLimits, and a once-per-second guard stored in
 * preferences. The static loading flags are shared with those callback classes. The ad fields hold
 * the latest loaded ad per slot until showAd's callback clears them when that ad is shown.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import app.ui.handlers.DelayedTaskRunnable;
import util.AdFlow;

public class InterstitialAds {

    public q4.a_2 interstitialAd;
    /**
     * Each loading flag is set when a request starts and cleared by its load callback on success
     * or failure.
     */
    public static boolean interstitialLoading = false;
    public static boolean speedupLoading = false;
    public static boolean connectedLoading = false;
    public static boolean connectLoading = false;
    public q4.a_2 connectAd;
    public q4.a_2 connectedAd;
    public q4.a_2 speedupAd;

    /**
     * Used both as the context for load requests and, in the splash path, as the host that
     * displays the ad.
     */
    public Activity activity;

    /**
     * slot identifies the caller: 1 for the connect click, 2 for the connected screen, 3 for
     * speed-up and 4 for the splash. Only slot 3 has a dismiss action.
     */
    public void showAd(q4.a_2 mInterstitialAd, final int slot){
        mInterstitialAd.b(new i4.j_2() {
            @Override
            public void a() {
                // Counts today's interstitial clicks; the counter restarts on a new day.
                int day = ConfigManager.getEpochDay();
                String.valueOf(day);
                // Keeps the counter and its day in step with AdLimits.isLimitReached(2), which
                // compares the same two keys. For example, a first click on a new day resets the
                // counter to 0, then stores 1 with today's day.
                if(ConfigManager.settings.preferences.getInt("current_day_ad_Interstitial", 0) != day){
                    ConfigManager.settings.setInt("interstitial_clicks", 0);
                }
                ConfigManager.settings.setInt("interstitial_clicks", ConfigManager.settings.preferences.getInt("interstitial_clicks", 0) + 1);
                ConfigManager.settings.setInt("current_day_ad_Interstitial", day);
                String.valueOf(ConfigManager.settings.preferences.getInt("interstitial_clicks", 0));
            }

            @Override
            public void b() {
                // Slot 3 continues the pending flow shortly after the ad is closed.
                if (slot == 3) {
                    // Runs the next step of AdFlow 100 ms later on the calling thread's Looper
                    // rather than inside the callback.
                    new Handler().postDelayed(AdFlow::proceed, 100);
                }
            }

            // A failed show resumes AdFlow for every slot, not only slot 3.
            @Override
            public void c(i4.a_2 adError) {
                // Called when fullscreen content failed to show.
                new Handler().postDelayed(AdFlow::proceed, 100);
            }

            // When the ad shows, only fields still pointing at this same ad are cleared. A newer
            // ad already stored in a field is kept, and the shown ad is not offered again.
            @Override
            public void d() {
                // Make sure to set your reference to null so you don't
                // show it a second time.
                if (connectAd == mInterstitialAd) connectAd = null;
                if (connectedAd == mInterstitialAd) connectedAd = null;
                if (speedupAd == mInterstitialAd) speedupAd = null;
                if (interstitialAd == mInterstitialAd) interstitialAd = null;
            }
        });
    }
    public void loadConnectAd() {
        // currentSecLoad1 holds the second of the last request, so a repeat call within the same
        // second is skipped. The id is read with true for the checks and with false for the
        // request itself.
        if (ConfigManager.settings.preferences.getBoolean("admob_on_connect_click", false) && ConfigManager.getInterstitialConnectId(true) != null && !ConfigManager.getInterstitialConnectId(true).isEmpty() && ConfigManager.settings.preferences.getInt("currentSecLoad1", 0) != ConfigManager.getSecond()) {
            if(AdLimits.isLimitReached(2)){
                return;
            }
            // Stored before the request, so a second call in the same second returns early even
            // while this load is still pending.
            ConfigManager.settings.setInt("currentSecLoad1", ConfigManager.getSecond());
            connectLoading = true;
            i4.e_2.a_2 adRequestBuilder = new i4.e_2.a_2();
            i4.e_2 adRequest = new i4.e_2(adRequestBuilder);

            q4.a_2.a(activity, ConfigManager.getInterstitialConnectId(false), adRequest,
                    new q4.b_2() {
                        @Override
                        public void a(i4.k_2 loadAdError) {
                            // Handle the error
                            Log.i("TAG", loadAdError.b);
                            connectLoading = false;
                            connectAd = null;
                        }

                        @Override
                        public void b(Object interstitialAd) {
                            connectAd = (q4.a_2) interstitialAd;
                            connectLoading = false;
                            showAd(connectAd, 1);
                        }

                    });
        }
    }

    public void loadInterstitial() {

        if (ConfigManager.settings.preferences.getBoolean("interstitial_full", false) && !ConfigManager.getInterstitialSplashId(true).isEmpty() && ConfigManager.settings.preferences.getInt("currentSecLoad4", 0) != ConfigManager.getSecond()) {
            // Uses the interstitial cap, the same counter that the click callback in showAd
            // increments.
            if(AdLimits.isLimitReached(2)){
                return;
            }
            ConfigManager.settings.setInt("currentSecLoad4", ConfigManager.getSecond());
            interstitialLoading = true;
            i4.e_2.a_2 adRequestBuilder = new i4.e_2.a_2();
            i4.e_2 adRequest = new i4.e_2(adRequestBuilder);

            q4.a_2.a(activity, ConfigManager.getInterstitialSplashId(false), adRequest,
                    new q4.b_2() {
                        @Override
                        public void a(i4.k_2 loadAdError) {
                            // Handle the error
                            interstitialLoading = false;
                            interstitialAd = null;
                            // After a failed splash load, it falls back to requesting the
                            // connect-click ad.
                            loadConnectAd();

                        }

                        @Override
                        public void b(Object interstitialAd) {
                            InterstitialAds.this.interstitialAd = (q4.a_2) interstitialAd;
                            interstitialLoading = false;
                            // The shared ConfigManager.listener instance, not necessarily this
                            // one, supplies the ad and host activity that are displayed.
                            InterstitialAds interstitialAds = ConfigManager.listener;
                            if (ConfigManager.settings.preferences.getBoolean("interstitial_full", false) && !ConfigManager.getInterstitialSplashId(true).isEmpty()) {
                                String.valueOf(interstitialLoading);
                                q4.a_2 loadedAd = interstitialAds.interstitialAd;
                                if (loadedAd != null && !interstitialLoading) {
                                    loadedAd.d(interstitialAds.activity);
                                }
                            }
                            showAd(InterstitialAds.this.interstitialAd,4);
                            // DelayedTaskRunnable runs limit_show_interstitial seconds later. With
                            // the default 0 it is posted without delay, and a value of 5 gives
                            // 5000 ms.
                            new Handler().postDelayed(new DelayedTaskRunnable(this), ConfigManager.settings.preferences.getInt("limit_show_interstitial",0)*1000L);
                        }

                    });
        }
    }
    public InterstitialAds(Activity activity) {
        this.activity = activity;
    }
}
