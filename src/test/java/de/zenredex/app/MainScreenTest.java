/*
 * Robolectric tests that drive the main screen the way a user does. They cover start-up through
 * the splash and terms dialog, connecting and the success screen with its ads, disconnecting
 * behind the exit ad, the reconnect timer and button, switching servers, sharing, rating, exiting
 * and the update dialog. Static fields of OpenVPNService, MainActivity, ConfigManager and
 * InterstitialAds outlive a single test, so reset puts them back before each one. Most tests call
 * start, which serves CONFIG from a StubServer, launches MainActivity and runs twelve seconds.
 * Time is moved on with TestSupport.run, and host builds the activities the app starts.
 */
package de.zenredex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewService;
import com.google.android.play.core.tasks.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import ads.ConfigManager;
import ads.InterstitialAds;
import de.blinkt.openvpn.core.OpenVPNService;
import de.zenredex.app.activity.ConnectedSuccessActivity;
import de.zenredex.app.activity.MainActivity;
import de.zenredex.app.activity.RewardActivity;
import de.zenredex.app.activity.ServersListActivityPro;
import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Served under the "config" path: a blank-keyed id plus two free servers, put into the encoded
     * form the app reads by TestSupport.encoded.
     */
    static final String CONFIG = TestSupport.encoded("{\"\": \"\", \"free\": [{\"\": \"0\"}, {\"\": \"0\"}]}");
    StubServer server;
    MainActivity a;

    @Before
    public void reset() {
        // "NOPROCESS" is the VPN state the tests expect after a stop, so each test starts out
        // disconnected.
        OpenVPNService.I = "NOPROCESS";
        // Turned on here because the rate test leaves it false after its second pass.
        ReviewService.available = true;
        ConfigManager.progressDialog = null;
        MainActivity.disconnectDialog = null;
        InterstitialAds.interstitialLoading = false;
    }

    @After
    public void stop() {
        // The server is null in tests that never call serve, such as the update-dialog test.
        if (server != null) server.stop();
    }

    MainActivity launch() {
        // setup() runs the activity through create, start, resume and visible. The result is also
        // kept in the field a that the helpers below use.
        return a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void serve() throws Exception {
        server = TestSupport.serve(Map.of("config", CONFIG));
    }

    MainActivity start() throws Exception {
        serve();
        launch();
        // Twelve seconds is the span after which the start-up test sees the splash replaced by the
        // main layout.
        TestSupport.run(12);
        return a;
    }

    ConnectivityManager net() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    void tap(int id) {
        a.findViewById(id).performClick();
    }

    int shown(int id) {
        return a.findViewById(id).getVisibility();
    }

    Intent started() {
        // Each call takes the next intent from the shadow's queue, so calling it twice returns two
        // different intents, or null once the queue is empty.
        return shadowOf(a).getNextStartedActivity();
    }

    // Stores a server list where MainActivity.ServerSwitcher reads it; each server's name is under the blank name key.
    void storeServers(String... names) {
        // storeServers("A", "B") stores {"free": [{"": "A"}, {"": "B"}]}.
        String list = "{\"free\": [{\"\": \"" + String.join("\"}, {\"\": \"", names) + "\"}]}";
        // commit() writes at once, so the stored list is there before the next tap reads it.
        a.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", list).commit();
    }

    @Test
    public void startShowsTermsThenMainLayoutAndDownloadsBackup() throws Exception {
        serve();
        launch();
        // Before the looper runs, only the splash is showing.
        assertEquals(View.VISIBLE, shown(R.id.splash_layout));
        TestSupport.run(12);
        // The latest dialog holds btn_agree, so the terms dialog is the one left open.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, shown(R.id.layout_main));
        assertEquals(View.GONE, shown(R.id.splash_layout));
        // The backup download records today's epoch day, which is how it is done only once a day.
        assertEquals(ConfigManager.getEpochDay(), ConfigManager.settings.getInt("current_day_backup_download"));
    }

    @Test
    public void startWithoutNetworkMakesNoRequestAndRetryRestarts() throws Exception {
        // With no active network, the app treats the device as offline.
        shadowOf(net()).setActiveNetworkInfo(null);
        serve();
        launch();
        TestSupport.run(12);
        assertEquals(View.GONE, shown(R.id.layout_main));
        // That key is never written, so no config request was made without a network.
        assertFalse(ConfigManager.settings.preferences.shared.contains("last_update_configs_tired"));
        assertEquals(View.VISIBLE, shown(R.id.splash_content));
        tap(R.id.splash_retry);
        // Retry finishes this activity and starts MainActivity again instead of retrying in place.
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void connectStartsVpnThenOpensSuccessScreenWithConnectedAd() throws Exception {
        start();
        // The network info is kept so it can be put back after the offline tap.
        NetworkInfo info = net().getActiveNetworkInfo();
        shadowOf(net()).setActiveNetworkInfo(null);
        tap(R.id.main_button);
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
        shadowOf(net()).setActiveNetworkInfo(info);
        ConfigManager.settings.setBoolean("admobset_connect_acitivity", true);
        ConfigManager.settings.setString("admob_interstitial_connected", "unit");
        // Ads are recorded in the order the app hands them over to be shown.
        List<q4.a_2> handed = TestSupport.recordShownAds(a);
        tap(R.id.main_button);
        assertEquals(View.VISIBLE, shown(R.id.connecting_animation));
        assertEquals(a.getString(R.string.connecting), a.connectionStatusText.getText().toString());
        assertTrue(a.blinkAnimatorSet.isStarted());
        // The flag is set before host builds the success screen, because that screen reads it when
        // it is created.
        ConfigManager.settings.setBoolean("admob_reward", true);
        // With host(3), three seconds pass and every activity started in that time is built. The
        // last one, the success screen, is returned.
        Activity screen = host(3);
        assertEquals("CONNECTED", OpenVPNService.I);
        assertEquals("Connected", a.connectionStatusText.getText().toString());
        assertEquals(ConnectedSuccessActivity.class.getName(), screen.getClass().getName());
        assertEquals("unit", handed.get(0).unitId);
        // One connect has raised reward_count from 0 to 1.
        assertEquals(1, ConfigManager.settings.getInt("reward_count"));
        // The connected ad's answer shows the speed-up button on the screen that this connect opened.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.speedup_ll).getVisibility());
        // Stopping and connecting again opens a new success screen, which reads the reward flag
        // once more.
        a.stopVpn();
        tap(R.id.main_button);
        screen = host(3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.speedup_ll).getVisibility());
        screen.findViewById(R.id.speedup_ll).performClick();
        assertEquals(RewardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Tapping speed-up opens RewardActivity and closes the success screen.
        assertTrue(screen.isFinishing());
        ConfigManager.settings.setBoolean("admob_reward", false);
        a.stopVpn();
        tap(R.id.main_button);
        // With the reward flag off, the new success screen keeps the speed-up button hidden.
        assertEquals(View.GONE, host(3).findViewById(R.id.speedup_ll).getVisibility());
    }

    // The host's part as Android does it: after each looper step, each started activity is built from its intent.
    Activity host(int seconds) throws Exception {
        ShadowChoreographer.setPaused(true); // frames follow the clock: the connected screen's blink is endless
        Activity opened = null;
        // Four 250 ms steps make a second, so host(3) runs 12 steps.
        for (int step = 0; step < seconds * 4; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            // Every intent started during a step is drained and built. If several arrive, the one
            // built last is returned.
            for (Intent next; (next = started()) != null; )
                opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        return opened;
    }

    @Test
    public void disconnectAsksThenStopsAfterExitAd() throws Exception {
        start();
        // Setting the state directly puts the screen into its connected mode without a real
        // connect.
        OpenVPNService.setState("CONNECTED");
        tap(R.id.main_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel_disconnect).performClick();
        // Cancel closes the confirm dialog and leaves the VPN connected.
        assertFalse(dialog.isShowing());
        assertEquals("CONNECTED", OpenVPNService.I);
        ConfigManager.settings.setBoolean("admob_after_exit", true);
        ConfigManager.settings.setString("admob_interstitial_disconnect", "unit");
        ConfigManager.settings.setString("admob_interstitial_connect", "unit");
        ConfigManager.settings.setInt("currentSecLoad3", -1);
        tap(R.id.main_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect).performClick();
        // The stop does not happen yet: the progress dialog stays up while the exit ad is pending.
        assertTrue(MainActivity.disconnectDialog.isShowing());
        assertEquals("CONNECTED", OpenVPNService.I);
        TestSupport.run(1);
        // AdFlow.proceed, run after the exit ad, dismisses disconnectDialog and calls stopVpn, so
        // after one second both checks hold.
        assertFalse(MainActivity.disconnectDialog.isShowing());
        assertEquals("NOPROCESS", OpenVPNService.I);
    }

    @Test
    public void reconnectTimerCountsDownAndRetries() throws Exception {
        start();
        storeServers("A", "B");
        OpenVPNService.setState("RECONNECTING");
        assertEquals(View.VISIBLE, shown(R.id.reconnect_layout));
        // After five seconds the status line shows a countdown ending in "to Reconnect".
        TestSupport.run(5);
        assertTrue(a.connectionStatusText.getText().toString().endsWith("to Reconnect"));
        TestSupport.run(7);
        // When the countdown runs out, the app moves on to the next stored server, B, and
        // connects.
        assertEquals("B", a.serverNameText.getText().toString());
        assertEquals("CONNECTED", OpenVPNService.I);
    }

    @Test
    public void reconnectButtonTriesAnotherServerThenTheListOrTheBackup() throws Exception {
        start();
        storeServers("A");
        ConfigManager.settings.setString("", ""); // no backup city (its key is blank)
        OpenVPNService.setState("RECONNECTING");
        tap(R.id.reconnect_btn);
        assertEquals("Connecting to another Server....", ShadowToast.getTextOfLatestToast());
        TestSupport.run(2);
        // With only A stored, "another server" turns out to be A.
        assertEquals("A", a.serverNameText.getText().toString());
        assertEquals("CONNECTED", OpenVPNService.I);
        // Each failed reconnect to A is counted under the key "A": 1, then 2. The third failure
        // puts it back to 0 and sends the user to the server list.
        for (int failure = 1; failure <= 3; failure++) {
            OpenVPNService.setState("RECONNECTING");
            tap(R.id.reconnect_btn);
            assertEquals(failure < 3 ? failure : 0, ConfigManager.settings.getInt("A"));
        }
        assertEquals("Please Select Another Server", ShadowToast.getTextOfLatestToast());
        // The third failure opens ServersListActivityPro.
        assertEquals(ServersListActivityPro.class.getName(), started().getComponent().getClassName());
        ConfigManager.settings.setString("", "Paris"); // as the daily backup download stores it
        OpenVPNService.setState("RECONNECTING");
        tap(R.id.reconnect_btn);
        // Once a backup city is stored, the same button connects to the backup server instead.
        assertEquals("Connecting to backup Server...", ShadowToast.getTextOfLatestToast());
        TestSupport.run(2);
        assertEquals("CONNECTED", OpenVPNService.I);
    }

    @Test
    public void longPressSwitchesToTheNextStoredServer() throws Exception {
        start();
        storeServers("A", "B");
        a.findViewById(R.id.main_button).performLongClick();
        // A long press moves from A to B, and the next one wraps around to A.
        assertEquals("B", a.serverNameText.getText().toString());
        a.findViewById(R.id.main_button).performLongClick();
        assertEquals("A", a.serverNameText.getText().toString());
    }

    @Test
    public void shareStartsASendChooser() throws Exception {
        start();
        // Both share buttons must give the same kind of chooser.
        for (int id : new int[]{R.id.share_btn, R.id.share_app}) {
            tap(id);
            Intent chooser = started();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries an ACTION_SEND intent in EXTRA_INTENT.
            assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        }
    }

    @Test
    public void rateDialogRequestsTheReviewFlowUnlessUnavailable() throws Exception {
        start();
        int[] flows = {0};
        // The manager subclass only counts launchReviewFlow calls, then hands each call on
        // unchanged.
        a.manager = new ReviewManager(new ReviewService(a)) {
            @Override
            public Task launchReviewFlow(android.app.Activity activity, com.google.android.play.core.review.ReviewInfo info) {
                flows[0]++;
                return super.launchReviewFlow(activity, info);
            }
        };
        for (boolean available : new boolean[]{true, false}) {
            ReviewService.available = available;
            tap(R.id.rate_btn);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // One second gives the review-info task time to finish before the next pass.
            TestSupport.run(1);
        }
        // Only the pass with the service available reached the review flow.
        assertEquals(1, flows[0]);
    }

    @Test
    public void detailsOpenSuccessScreenAndExitConfirmStopsVpnAndCloses() throws Exception {
        start();
        tap(R.id.details_btn);
        assertEquals(ConnectedSuccessActivity.class.getName(), started().getComponent().getClassName());
        OpenVPNService.setState("CONNECTED");
        tap(R.id.exit_btn);
        // confirmDialog is the exit dialog kept by the activity; its positive button stops the VPN
        // and finishes.
        a.confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(a.confirmDialog.isShowing());
        assertEquals("NOPROCESS", OpenVPNService.I);
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateDialogFromConfigShowsAndLaterCloses() throws Exception {
        // The last argument is one above the installed version code, which makes the launch show
        // the update dialog.
        ConfigManager.saveUpdateConfig(1, true, "New version", "Please update", "https://example.org/app", "", ConfigManager.getAppVersionCode() + 1);
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please update", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.run(1);
        // After the negative button and one second, the dialog is closed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dueServerFetchIsNotSkippedByAnOldDayPlusHourValue() throws Exception {
        Calendar now = Calendar.getInstance();
        // This sum equals today's day plus hour but stands for yesterday, one hour later: on day
        // 10 at 14h it is 9 + 14 + 1 = 24 = 10 + 14.
        ConfigManager.settings.setInt("processFiles", now.get(Calendar.DAY_OF_MONTH) - 1 + now.get(Calendar.HOUR_OF_DAY) + 1);
        // This key holds a minute count, as RulesTest shows, so -5 is far in the past and the
        // server fetch is due.
        ConfigManager.settings.setInt("checkServerContentIsSuccess", -5);
        launch();
        TestSupport.run(4);
        // A showing progress dialog means the fetch was started and not skipped.
        assertTrue(ConfigManager.progressDialog.isShowing());
    }
}
