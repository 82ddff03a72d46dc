/*
 * Robolectric tests of the app's rules: daily ad-click limits per ad kind, the country limit,
 * interstitial and app-open ad showing and counting, saving config-file answers and versioned
 * config groups, notification channels, the random server index, reward counting and server-config
 * handling. The tests share state through ConfigManager.settings, which TestSupport.set fills from
 * key/value pairs. The text, num and flag helpers read that state back. The ad tests build
 * MainActivity, run the looper with TestSupport.run and then inspect the ads the app loaded or
 * handed on.
 */
package de.zenredex.app;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.AdLimits;
import ads.AppOpenCallback;
import ads.AuthRequest;
import ads.ConfigManager;
import ads.InterstitialAds;
import ads.IpCountryResponseCallback;
import ads.ServerConfigHandler;
import de.blinkt.openvpn.core.OpenVPNService;
import de.zenredex.app.activity.MainActivity;
import de.zenredex.app.mUtils.AppOpenManager;
import network.ConfigFileErrorListener;
import network.ConfigFileListener;
import network.ServerListUrlListener;
import security.Obfuscation;
import server.StubServer;

import static de.zenredex.app.TestSupport.set;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    static final String KEY = String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), "ODhkMjk2ZGVlMmQzY2E0Y+wb2KgabLIZBcIIrzl2HS8="));
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * otherDay is yesterday. A click counter stamped with it is reset on the next count or check.
     */
    final int today = ConfigManager.getEpochDay(), otherDay = today - 1;
    StubServer server;
    /**
     * Raised by the wrapper installed in watch.
     */
    int shown;

    @Before
    public void reset() {
        OpenVPNService.I = "NOPROCESS";
        ConfigManager.progressDialog = null;
        MainActivity.disconnectDialog = null;
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    static int num(String key) {
        return ConfigManager.settings.getInt(key);
    }

    static String text(String key) {
        // The null default lets an absent key be told apart from a stored value.
        return ConfigManager.settings.preferences.getString(key, null);
    }

    static boolean flag(String key) {
        return ConfigManager.settings.preferences.getBoolean(key, false);
    }

    // Counts shows of a loaded ad, handing every report on to the app's callback.
    void watch(q4.a_2 ad) {
        // The app's own callback is kept so the wrapper passes a, b and d on to it. Only d also
        // raises shown.
        i4.j_2 app = ad.callback;
        ad.b(new i4.j_2() {
            public void a() { app.a(); }
            public void b() { app.b(); }
            public void d() { shown++; app.d(); }
        });
    }

    @Test
    public void interstitialsLoadShowAndCountClicksPerDay() throws Exception {
        set("admob_interstitial_splash", "splash", "admob_interstitial_connect", "connect", "admobset_connect_acitivity", true,
                "admob_interstitial_connected", "connected", "max_clicks_interstitial", 3,
                "interstitial_clicks", 9, "current_day_ad_Interstitial", otherDay, "currentSecLoad4", -1, "currentSecLoad1", -1);
        // Building the activity starts the splash ad load.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A shown ad is released, so the ads are taken as the app hands them on to be shown; the splash load is MainActivity's.
        List<q4.a_2> handed = TestSupport.recordShownAds(a);
        // ConfigManager.listener is the InterstitialAds instance the app uses.
        InterstitialAds ads = ConfigManager.listener;
        set("interstitial_full", true, "admob_on_connect_click", true);
        ads.loadInterstitial();
        TestSupport.run(1);
        // After one second, the splash ad is the first one handed on, and it already has the app's
        // callback.
        assertEquals("splash", handed.get(0).unitId);
        assertNotNull(handed.get(0).callback);
        // The connect ad is loaded and kept, not handed on until the connect button is clicked.
        assertEquals("connect", ads.connectAd.unitId);
        watch(ads.connectAd);
        a.findViewById(R.id.main_button).performClick();
        TestSupport.run(3);
        // The connect click showed the connect ad exactly once.
        assertEquals(1, shown);
        // Three seconds later, the connected-screen ad is the third one handed on.
        assertEquals("connected", handed.get(2).unitId);
        handed.get(0).callback.a();
        // The stored 9 was stamped yesterday, so the first report starts a new day: 9 is dropped
        // and the count becomes 1, stamped today.
        assertEquals(1, num("interstitial_clicks"));
        assertEquals(today, num("current_day_ad_Interstitial"));
        handed.get(1).callback.a();
        handed.get(2).callback.a();
        // Two more reports bring the count to 3, equal to max_clicks_interstitial.
        assertEquals(3, num("interstitial_clicks"));
        set("limits_system", true, "currentSecLoad4", -1);
        // A new activity with limits_system on and 3 of 3 clicks used loads no interstitial.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.run(1);
        assertNull(ConfigManager.listener.interstitialAd);
        // currentSecLoad4 keeps the -1 set before, so the limit stopped that load as well.
        assertEquals(-1, num("currentSecLoad4"));
    }

    // The AppOpenManager that ApplicationManager registers (it keeps no other reference to it).
    AppOpenManager appOpenManager() throws Exception {
        // mActivityLifecycleCallbacks is Application's private list of registered callbacks;
        // reflection is the only way to reach the manager.
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        for (Object callback : (List<?>) callbacks.get(app))
            if (callback instanceof AppOpenManager) return (AppOpenManager) callback;
        return null;
    }

    @Test
    public void appOpenAdShownWhenAppComesToFrontAndCounted() throws Exception {
        set("admob_adopen", "open", "limits_system", true, "max_clicks_adopen", 1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.run(1);
        AppOpenManager manager = appOpenManager();
        // While admobset_adopen is off, no app-open ad is loaded.
        assertNull(manager.appOpenAd);
        set("admobset_adopen", true);
        // Each pause-stop-restart-resume cycle sends the app to the background and brings it back
        // to the front.
        c.pause().stop().restart().resume();
        TestSupport.run(1);
        AppOpenAd first = manager.appOpenAd;
        assertEquals("open", first.unitId);
        // The first ad is loaded but not yet shown, so it has no callback.
        assertNull(first.callback);
        c.pause().stop().restart().resume();
        TestSupport.run(1);
        assertTrue(first.callback instanceof AppOpenCallback);
        // The next return to the front shows the first ad, setting its callback, and loads a new
        // one in its place.
        assertNotSame(first, manager.appOpenAd);
        assertFalse(manager.isShowingAd);
        first.callback.a();
        // The reported click is counted for today: 1 of max_clicks_adopen 1.
        assertEquals(1, num("adopen_clicks"));
        assertEquals(today, num("current_day_ad_adopen"));
        c.pause().stop().restart().resume();
        TestSupport.run(1);
        // With the limit reached, the next return to the front leaves the new ad unshown.
        assertNull(manager.appOpenAd.callback);
    }

    @Test
    public void limitsByDailyClicksPerKindAndSwitch() {
        // Kinds 1, 2 and 3 are native, interstitial and adopen. Only the interstitial day key is
        // capitalised.
        String[] names = {"native", "interstitial", "adopen"}, days = {"native", "Interstitial", "adopen"};
        for (int kind = 1; kind <= 3; kind++) {
            String clicks = names[kind - 1] + "_clicks", day = "current_day_ad_" + days[kind - 1];
            set("limits_system", true, "max_clicks_" + names[kind - 1], 2, clicks, 1, day, today);
            // With 1 of 2 clicks used today, the limit is not reached. At 2 or 3 it is.
            assertFalse(AdLimits.isLimitReached(kind));
            set(clicks, 2);
            assertTrue(AdLimits.isLimitReached(kind));
            set(clicks, 3);
            assertTrue(AdLimits.isLimitReached(kind));
            set("limits_system", false);
            // With limits_system off, no kind is ever limited, whatever the count.
            assertFalse(AdLimits.isLimitReached(kind));
            set("limits_system", true, day, otherDay);
            assertFalse(AdLimits.isLimitReached(kind));
            // A count stamped on another day is not limiting, and the check resets it to 0.
            assertEquals(0, num(clicks));
        }
    }

    @Test
    public void countryAnswerSetsCountryLimitAndIpAnswerFillsView() {
        set("limits_country", true);
        // A Country answer equal to KEY stores the code, sets limits_country and limits
        // interstitials (kind 2).
        new IpCountryResponseCallback(true, null).onResponse("{\"Country\": \"" + KEY + "\"}");
        assertEquals(KEY, text("CountryCode"));
        assertTrue(flag("limits_country"));
        assertTrue(AdLimits.isLimitReached(2));
        // Any other code clears limits_country again.
        new IpCountryResponseCallback(true, null).onResponse("{\"Country\": \"XX\"}");
        assertEquals("XX", text("CountryCode"));
        assertFalse(flag("limits_country"));
        assertFalse(AdLimits.isLimitReached(2));
        ConfigManager.applyCountryLimit(true);
        // applyCountryLimit alone does not turn the limit on for a code other than KEY.
        assertFalse(flag("limits_country"));
        set("limits_country_auto", true, "CountryCode", KEY);
        ConfigManager.applyCountryLimit(true);
        // With limits_country_auto on and KEY stored, the limit is turned on and also covers kind
        // 1.
        assertTrue(flag("limits_country"));
        assertTrue(AdLimits.isLimitReached(1));
        TextView view = new TextView(app);
        // With false the IP field is read instead, and its surrounding space and newline are
        // trimmed before it is shown.
        new IpCountryResponseCallback(false, view).onResponse("{\"IP\": \" 203.0.113.5\\n\"}");
        assertEquals("203.0.113.5", view.getText().toString());
    }

    /**
     * Config-file keys grouped by type. The test writes true, key + "-value" and 3 for them and
     * expects each one saved.
     */
    static final String[] FLAGS = ("admob_after_exit admob_on_connect_click admob_is_native admobset_connect_acitivity admob_reward"
            + " interstitial_full admob_main_random admobset_adopen limits_system limits_country limits_country_auto internal_ads"
            + " rate_dialog update_dialog").split(" ");
    static final String[] TEXTS = ("admob_id admob_interstitial_splash admob_interstitial_connect admob_interstitial_connected"
            + " admob_interstitial_disconnect admob_banner admob_native admob_adopen admob_interstitial_reward admob_reward_video"
            + " internal_ads_title internal_ads_message internal_ads_icon internal_ads_banner internal_ads_btn_text internal_ads_link"
            + " rate_dialog_title rate_dialog_message rate_dialog_button update_title update_message update_link update_pn").split(" ");
    static final String[] NUMBERS = ("max_clicks_native max_clicks_interstitial max_clicks_adopen limit_show_interstitial"
            + " admob_version_set rate_version_set update_version_set app_version_update").split(" ");

    @Test
    public void configFileAnswerSavesAdRateAndUpdateSettings() throws Exception {
        JSONObject config = new JSONObject();
        for (String key : FLAGS) config.put(key, true);
        for (String key : TEXTS) config.put(key, key + "-value");
        for (String key : NUMBERS) config.put(key, 3);
        server = TestSupport.serve(Map.of("file", TestSupport.encoded(config.toString())));
        set("", 7, "last_file_config", 2);
        ConfigFileListener.instance.onResponse("not a config");
        assertEquals(2, num("last_file_config"));
        Volley.newRequestQueue(app).add(new AuthRequest(Request.Method.GET, server.url("file"), ConfigFileListener.instance, ConfigFileErrorListener.instance));
        // The request runs on Volley's threads, so the looper is run up to 30 times until 7
        // appears.
        for (int i = 0; i < 30 && num("last_file_config") != 7; i++) TestSupport.run(1);
        for (String key : FLAGS) assertTrue(key, flag(key));
        for (String key : TEXTS) assertEquals(key + "-value", text(key));
        for (String key : NUMBERS) assertEquals(key, 3, num(key));
        assertEquals(7, num("last_file_config"));
    }

    @Test
    public void configGroupsSaveEqualOrHigherVersionsOnly() {
        // Saved versions go 5, then 4 (lower, so rejected and v0 stays), then 5 (equal, so saved),
        // then 6.
        int[] versions = {5, 4, 5, 6};
        for (int i = 0; i < versions.length; i++) {
            String t = "v" + i;
            ConfigManager.saveAdConfig(false, false, false, false, false, false, false, false, t, t, t, t, t, t, t, t, t, t,
                    1, 1, 1, 0, false, false, false, false, t, t, t, t, t, t, versions[i]);
            ConfigManager.saveRateConfig(versions[i], true, t, t, t);
            ConfigManager.saveUpdateConfig(versions[i], true, t, t, t, t, 2);
            String saved = i == 1 ? "v0" : t;
            assertEquals(saved, text("admob_banner"));
            assertEquals(saved, text("rate_dialog_title"));
            assertEquals(saved, text("update_title"));
        }
        assertEquals(6, num("admob_version_set"));
        assertEquals(6, num("rate_version_set"));
        assertEquals(6, num("update_version_set"));
    }

    @Test
    public void notificationOnMajorOrMinorChannel() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Intent open = new Intent(app, MainActivity.class);
        ConfigManager.showNotification(true, "Connected", "Server A", open);
        ConfigManager.showNotification(false, "Disconnected", "Server B", open);
        // One notification is read from each channel: the major one (true) and the minor one
        // (false).
        Notification major = shadowOf(manager).getNotification(2384), minor = shadowOf(manager).getNotification(2381);
        assertEquals("channel-23774", major.getChannelId());
        assertEquals("Connected", major.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Server A", major.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(major.contentIntent);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("channel-23774").getImportance());
        assertEquals("channel-25773", minor.getChannelId());
        assertEquals("Disconnected", minor.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(NotificationManager.IMPORTANCE_MIN, manager.getNotificationChannel("channel-25773").getImportance());
    }

    @Test
    public void pickRandomIndexAvoidsSavedVersion() {
        ConfigManager.settings.setInt("", 0);
        ConfigManager.saveToken("0");
        // With the blank-key number 0 and the saved token "0", the only result is 0.
        assertEquals(0, ConfigManager.pickRandomIndex());
        ConfigManager.settings.setInt("", 2);
        ConfigManager.saveToken("1");
        // With 2 and the saved token "1", forty draws never give 1.
        for (int i = 0; i < 40; i++) assertNotEquals(1, ConfigManager.pickRandomIndex());
    }

    @Test
    public void rewardCountGrowsAndIsReadWithTheDay() {
        ConfigManager.updateRewardCount(true);
        ConfigManager.updateRewardCount(true);
        // Two true calls add 1 each, and a false call only reads the count, 2, stamped with today.
        assertEquals(2, ConfigManager.updateRewardCount(false));
        assertEquals(today, num("reward_current_day"));
    }

    @Test
    public void serverConfigPicksSavedServerAndStartsWithoutRedownload() {
        ConfigManager.settings.setInt("", 1);
        ConfigManager.saveToken("1");
        // The listener keeps the plain form of the answer in ConfigManager.cachedUrl for
        // ServerConfigHandler to read.
        new ServerListUrlListener("", 1).onResponse("{\"\": [{\"\": \"a\"}, {\"\": \"b\"}]}");
        // Values written under the blank key of the "" file; the first is the picked server's.
        List<String> stored = new ArrayList<>();
        // Records every value written to the "" file, in the order it is written.
        SharedPreferences.OnSharedPreferenceChangeListener record = (p, k) -> stored.add(p.getString(k, null));
        app.getSharedPreferences("", 0).registerOnSharedPreferenceChangeListener(record);
        new ServerConfigHandler("{\"\": \"id\", \"free\": [{\"\": \"1\"}, {\"\": \"0\"}]}", false, "old").onRequestFinished(null);
        // The first value written is "0", the second free server's entry.
        assertEquals("0", stored.get(0));
        // The success stamp is the current minute, within one.
        assertEquals(System.currentTimeMillis() / 60000L, num("checkServerContentIsSuccess"), 1);
        // The handler was built with false, and reDownloadServers stays false after it finishes.
        assertFalse(flag("reDownloadServers"));
        // A server that lacks its fields writes no empty values over the stored server.
        stored.clear();
        new ServerConfigHandler("{\"\": \"id\", \"free\": [{}, {}]}", true, "old").onRequestFinished(null);
        // None of the recorded writes is an empty string.
        assertFalse(stored.contains(""));
    }
}
