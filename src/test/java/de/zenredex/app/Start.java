/*
 * Works as a smoke run rather than a check: it asserts nothing and writes the texts it finds to
 * standard output. The run alternates short real sleeps, so the server can answer, with one-second
 * looper advances.
 */
package de.zenredex.app;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import ads.ConfigManager;
import de.zenredex.app.activity.MainActivity;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start: serves stubs/server/files as the config server, points the app at it through its
 * setting, launches MainActivity as the host would, lets it run and prints the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File("stubs/server/files"), 0);
        ConfigManager.settings.setString("", server.url("config"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each round sleeps 200 ms of real time and then moves the looper one second, so twelve
        // rounds make about twelve seconds of app time.
        for (int second = 0; second < 12; second++) {
            Thread.sleep(200);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was made, and a dismissed dialog is skipped.
        if (dialog != null && dialog.isShowing()) print(dialog.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped together with all its children, so
     * text inside an INVISIBLE or GONE group never prints. Empty texts are left out.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
