package de.zenredex.app;

import android.app.Activity;
import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.ConfigManager;
import ads.InterstitialAds;
import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the stand-in server on files they give, settings, and time passing for the app. */
public final class TestSupport {
    /** Serves the given files (path → content) and points the app's config URL setting at "config". */
    public static StubServer serve(Map<String, String> files) throws Exception {
        File folder = Files.createTempDirectory("server").toFile();
        for (Map.Entry<String, String> file : files.entrySet())
            Files.write(new File(folder, file.getKey()).toPath(), file.getValue().getBytes());
        StubServer server = StubServer.start(folder, 0);
        ConfigManager.settings.setString("", server.url("config"));
        return server;
    }

    /** Writes settings from key, value pairs, each by its value's type. */
    public static void set(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2)
            if (pairs[i + 1] instanceof Boolean) ConfigManager.settings.setBoolean((String) pairs[i], (Boolean) pairs[i + 1]);
            else if (pairs[i + 1] instanceof Integer) ConfigManager.settings.setInt((String) pairs[i], (Integer) pairs[i + 1]);
            else ConfigManager.settings.setString((String) pairs[i], (String) pairs[i + 1]);
    }

    /** Makes the app's interstitials keep each ad that they hand on to be shown, since a shown ad is released. */
    public static List<q4.a_2> recordShownAds(Activity activity) {
        List<q4.a_2> handed = new ArrayList<>();
        ConfigManager.listener = new InterstitialAds(activity) {
            @Override
            public void showAd(q4.a_2 ad, int slot) {
                handed.add(ad);
                super.showAd(ad, slot);
            }
        };
        return handed;
    }

    /** The config server's encoding of an answer. */
    public static String encoded(String json) {
        return Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
    }

    /** Lets the given seconds of app time pass, with real time for background requests to answer. */
    public static void run(int seconds) throws InterruptedException {
        for (int step = 0; step < seconds * 4; step++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }
}
