/*
 * Watches activity starts so an app-open ad can be shown when the app comes to the front.
 * startedActivities counts started minus stopped activities, and only the start that raises it
 * from 0 to 1 calls showAdIfAvailable. If no ad is held yet, that call only starts a load, and the
 * loaded ad waits for the next time the count rises from zero. Every step first checks
 * isAdAllowed, which needs app-open ads enabled in the config, a stored id and limit 3 not
 * reached. AppOpenCallback gets this manager when an ad is shown.
 */
package de.zenredex.app.mUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdLimits;
import ads.AppOpenCallback;
import ads.ConfigManager;

// Loads the app-open ad and shows it when the app comes to the front (its first activity starts).
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    /**
     * Set only by the load callback; loadAd does nothing while it is non-null, so one ad is held
     * at a time.
     */
    public AppOpenAd appOpenAd = null;
    public boolean isShowingAd = false;
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    public boolean isAdAllowed() {
        return ConfigManager.settings.preferences.getBoolean("admobset_adopen", false)
                && !ConfigManager.getAdOpenId(true).isEmpty()
                && !AdLimits.isLimitReached(3);
    }

    public void loadAd() {
        if (appOpenAd != null || !isAdAllowed()) {
            return;
        }
        AppOpenAd.load(application, ConfigManager.getAdOpenId(false), new i4.e_2(new i4.e_2.a_2()),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd || !isAdAllowed()) {
            return;
        }
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Guarded so a stop without a matching counted start cannot push the count below zero.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
