/*
 * Drives three screens, the server list, the connected screen with its rating and speed-up offers,
 * and the reward screen, through clicks, touch events and looper time, and checks what each one
 * shows, stores and starts. Tests write the app's settings through TestSupport.set and let a local
 * StubServer answer config and image requests. Each screen is built with open(), which runs the
 * full setup and then settle(), so the first frame's layout and posted work are done before any
 * view is read. TestSupport.run is used where background requests must answer, because it also
 * sleeps real time.
 */
package de.zenredex.app;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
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
import static de.zenredex.app.TestSupport.set;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Static fields keep their values from one test to the next in the same run, so each one that
     * a test or screen changes is put back here before every test. For example,
     * onlyTheUsersRatingIsSubmitted turns ReviewService.available off, and the test after it must
     * not inherit that.
     */
    @Before
    public void reset() {
        // Frames follow the clock, so the endless blink animation lets the looper go idle.
        ShadowChoreographer.setPaused(true);
        OpenVPNService.I = "NOPROCESS";
        MainActivity.loadedNativeAd = null;
        ReviewService.available = true;
        RewardActivity.rewardInProgress = false;
        InterstitialAds.speedupLoading = false;
    }

    /**
     * setup() runs create, start, post-create, resume and visible in order. The settle() that
     * follows lets layout-dependent code and posted messages finish before the caller reads views.
     */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    // Lets one frame pass: the view traversal, and the messages it held back, run.
    private static void settle() {
        // With the choreographer paused, moving the looper clock by 50 ms is what makes the frame
        // callback fire and runs any message due inside that window. Waits that need several
        // seconds use TestSupport.run instead.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * A platform dialog button hands its click to a handler message, so its listener has not run
     * until the looper turns. Without settle(), the next assertion would see the state from before
     * the click.
     */
    private static void press(View view) {
        view.performClick();
        settle();
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Names are passed exactly as the app writes them.
     */
    private static SharedPreferences prefs(Activity a, String name) {
        return a.getSharedPreferences(name, 0);
    }

    /**
     * Robolectric's shadow records the resource a drawable was inflated from, so tests can
     * identify an icon by its id instead of by its pixels.
     */
    private static int resId(android.graphics.drawable.Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void serverListFetchedStoredShownPickedAndClosed() throws Exception {
        // The answer is served Base64-encoded, as TestSupport.encoded writes it. serve() also
        // points the app's config URL setting at this server.
        StubServer server = TestSupport.serve(Map.of("config", TestSupport.encoded("{\"free\":[{\"\":\"0\"}]}")));
        ServersListActivityPro fetched = open(ServersListActivityPro.class);
        // Four seconds of app time, with real sleeps between steps, give the background fetch time
        // to reach the server and post its result before the server is stopped.
        TestSupport.run(4);
        server.stop();
        // The answer is kept as plain JSON, not in its served encoding, under the preferences file
        // and key that the screen reads on later opens.
        assertEquals("{\"free\":[{\"\":\"0\"}]}", prefs(fetched, "YXBwX3ZhbHVlcw==").getString("YXBwX2RldGFpbHM=", ""));
        ListView list = fetched.findViewById(R.id.ls_servers_list_light);
        // One entry in the "free" array gives one adapter row.
        assertEquals(1, list.getAdapter().getCount());

        // A stored list; its field names are blank, so one value fills every field of a server.
        prefs(fetched, "YXBwX3ZhbHVlcw==").edit().putString("YXBwX2RldGFpbHM=", "{\"free\":[{\"\":\"germany\"},{\"\":\"\"},{\"\":\"0\"}]}").commit();
        // A fresh screen is opened so that it loads the list just written.
        ServersListActivityPro screen = open(ServersListActivityPro.class);
        list = screen.findViewById(R.id.ls_servers_list_light);
        // getChildCount counts rows that have been laid out, which needs the frame run by
        // settle(). Three entries give three rows.
        assertEquals(3, list.getChildCount());
        // The row text joins two fields with ", ", and both fields are "germany" here.
        assertEquals("germany, germany", ((TextView) list.getChildAt(0).findViewById(R.id.tv_country)).getText().toString());
        // Rows are told apart by the resource ids of their flag and signal drawables. The blank
        // value in row 1 gets a different id for both.
        assertEquals(0x7f08008a, resId(((ImageView) list.getChildAt(0).findViewById(R.id.iv_flag)).getDrawable()));
        assertEquals(0x7f0800a8, resId(list.getChildAt(0).findViewById(R.id.iv_signal_strength).getBackground()));
        assertEquals(0x7f080098, resId(((ImageView) list.getChildAt(1).findViewById(R.id.iv_flag)).getDrawable()));
        assertEquals(0x7f0800a7, resId(list.getChildAt(1).findViewById(R.id.iv_signal_strength).getBackground()));
        // Clicking the row whose value is "0" records the pick in two places: the newServer flag
        // in the app settings and the value itself in preferences. Then the list finishes.
        list.getChildAt(2).findViewById(R.id.ll_item).performClick();
        assertTrue(ConfigManager.settings.preferences.getBoolean("newServer", false));
        assertEquals("0", prefs(screen, "").getString("", null));
        assertTrue(screen.isFinishing());

        // The back control on its own finishes the screen.
        screen = open(ServersListActivityPro.class);
        screen.findViewById(R.id.ll_server_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Turns a star count into an x position: left padding plus stars/5 of the content width, less
     * 1 px so the point stays within the bar's content. For example, with no padding and a 100 px
     * width, 5 stars gives x = 99 and 3 stars gives x = 59. This needs the bar laid out, because
     * its width is 0 before the first traversal.
     */
    private static void rate(RatingBar bar, int stars) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * stars / 5f - 1;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make a single tap. y = 1 keeps the tap
        // inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /**
     * Takes the next intent from Robolectric's record of started activities and returns the class
     * it targets. That intent must name a component.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void connectedScreenShowsStateAndInternalAd() throws Exception {
        // Serves the app's own drawable folder, so the internal ad's icon and banner URLs resolve
        // to real image files.
        StubServer images = StubServer.start(new File("src/main/res/drawable"), 0);
        // Setting this before the screen is created makes it show the protected texts asserted
        // below.
        OpenVPNService.I = "CONNECTED";
        set("admob_native", "unit", "admob_is_native", true, "internal_ads", true, "internal_ads_title", "Title",
                "internal_ads_message", "Message", "internal_ads_btn_text", "Go", "internal_ads_link", "https://example.com/",
                "internal_ads_icon", images.url("ic_notification.png"), "internal_ads_banner", images.url("ic_back.png"));
        // Unlike open(), this keeps the controller, so the test can destroy the activity at the
        // end.
        ActivityController<ConnectedSuccessActivity> opened = Robolectric.buildActivity(ConnectedSuccessActivity.class).setup();
        settle();
        ConnectedSuccessActivity screen = opened.get();
        assertEquals("You are protected", screen.connection_state.getText().toString());
        assertEquals("Hidden", screen.txt_ip.getText().toString());
        // The ping value varies, so only its form is checked.
        assertTrue(screen.txt_ping.getText().toString().matches("\\d+ ms"));
        // The flag has the same resource id as the "germany" row in the server list test.
        assertEquals(0x7f08008a, resId(screen.country_image.getDrawable()));
        assertTrue(screen.blinkAnimatorSet.isStarted());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_internal).getVisibility());
        assertEquals("Title", ((TextView) screen.findViewById(R.id.internal_title)).getText().toString());
        assertEquals("Message", ((TextView) screen.findViewById(R.id.internal_message)).getText().toString());
        TextView button = screen.findViewById(R.id.internal_btn);
        assertEquals("Go", button.getText().toString());
        // Five seconds let the image downloads and the IP lookup finish. The image server is
        // stopped only after that.
        TestSupport.run(5);
        images.stop();
        assertNotNull(((ImageView) screen.findViewById(R.id.internal_icon)).getDrawable());
        assertNotNull(((ImageView) screen.findViewById(R.id.internal_banner)).getDrawable());
        assertEquals(View.GONE, screen.progressBarIp.getVisibility());
        assertEquals(View.VISIBLE, screen.txt_ip.getVisibility());
        assertEquals(View.VISIBLE, screen.ivclose.getVisibility());
        // The internal ad's button opens its configured link with an ACTION_VIEW intent.
        button.performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/", link.getDataString());
        // Closed, the screen stops its endless blink.
        AnimatorSet blink = screen.blinkAnimatorSet;
        opened.destroy();
        assertFalse(blink.isStarted());
    }

    @Test
    public void disconnectedScreenLooksUpIpAndShowsNativeAd() throws Exception {
        set("admob_native", "unit", "admob_is_native", true);
        // No connection state is set, so the screen starts from the value reset() gave.
        ConnectedSuccessActivity screen = open(ConnectedSuccessActivity.class);
        TestSupport.run(5);
        assertEquals("You are not protect", screen.connection_state.getText().toString());
        assertEquals("null", screen.txt_ping.getText().toString());
        assertEquals(View.GONE, screen.country_image.getVisibility());
        // The lookup address is a hidden blank constant, so no IP arrives and its spinner stays.
        assertEquals("", screen.txt_ip.getText().toString());
        assertEquals(View.VISIBLE, screen.progressBarIp.getVisibility());
        // The native ad view is added as the first child of ad_containers. Once it is shown, the
        // skeleton placeholder is gone.
        NativeAdView ad = (NativeAdView) ((ViewGroup) screen.findViewById(R.id.ad_containers)).getChildAt(0);
        assertEquals("unit headline", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.GONE, screen.skeletonLayout.getVisibility());
    }

    @Test
    public void onlyTheUsersRatingIsSubmitted() throws Exception {
        set("rate_dialog", true, "rate_dialog_title", "Rate us", "rate_dialog_message", "Like it?", "rate_dialog_button", "Rate");
        // With rate_dialog on, the configured dialog appears as soon as the screen opens.
        ConnectedSuccessActivity screen = open(ConnectedSuccessActivity.class);
        AlertDialog config = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us", shadowOf(config).getTitle().toString());
        // The positive button stores complet_rate and shows a thank-you toast.
        press(config.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(ConfigManager.settings.preferences.getBoolean("complet_rate", false));
        assertEquals("Thanks for rating!", ShadowToast.getTextOfLatestToast());
        // Two taps in a row, 5 stars and then 3. Five seconds later the bar is back at 0, only one
        // more toast has appeared (two in all), and no new dialog has opened.
        rate(screen.rateBar, 5);
        rate(screen.rateBar, 3);
        TestSupport.run(5);
        assertEquals(0f, screen.rateBar.getRating(), 0);
        assertEquals(2, ShadowToast.shownToastCount());
        assertSame(config, ShadowAlertDialog.getLatestAlertDialog());
        // With the review service unavailable, a 5-star rating opens the app's own rate dialog
        // instead.
        ReviewService.available = false;
        rate(screen.rateBar, 5);
        TestSupport.run(1);
        AlertDialog fallback = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.rate_app_title), shadowOf(fallback).getTitle().toString());
        // After the rating, a newly opened screen shows no further dialog.
        open(ConnectedSuccessActivity.class);
        assertSame(fallback, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void speedUpOfferedFromTheThirdConnection() throws Exception {
        // The count now stands at 2, and with it both back and the close button simply finish a
        // screen.
        ConfigManager.updateRewardCount(true);
        ConfigManager.updateRewardCount(true);
        ConnectedSuccessActivity backed = open(ConnectedSuccessActivity.class), closed = open(ConnectedSuccessActivity.class);
        backed.onBackPressed();
        closed.ivclose.performClick();
        TestSupport.run(1);
        assertTrue(backed.isFinishing() && closed.isFinishing());
        // The third count is made while admob_reward is still off, and back still just finishes.
        ConfigManager.updateRewardCount(true);
        ConnectedSuccessActivity noRewards = open(ConnectedSuccessActivity.class);
        noRewards.onBackPressed();
        assertTrue(noRewards.isFinishing());
        set("admob_reward", true);
        // With rewards on, back opens the speed-up offer instead of finishing and resets
        // reward_count to 0.
        ConnectedSuccessActivity screen = open(ConnectedSuccessActivity.class);
        screen.onBackPressed();
        assertEquals(0, ConfigManager.settings.getInt("reward_count"));
        assertFalse(screen.isFinishing());
        // Accepting the offer starts RewardActivity and finishes this screen.
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(RewardActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rewardScreenShowsBannerEarnsRewardAndExits() throws Exception {
        set("admob_reward", true, "admob_banner", "banner", "admob_interstitial_reward", "unit", "admob_reward_video", "video");
        RewardActivity screen = open(RewardActivity.class);
        ViewGroup banner = screen.findViewById(R.id.adLayout_ll);
        // The banner placed in adLayout_ll carries the admob_banner unit id.
        assertEquals("banner", ((com.google.android.gms.ads.b_2) banner.getChildAt(0)).adUnitId);
        TestSupport.run(1);
        // onCreate picks one reward ad type at random; the other is loaded here.
        screen.loadRewardAd(screen.rewardedInterstitialAd == null);
        TestSupport.run(1);
        // Each ad type holds the unit id from its own setting.
        assertEquals("unit", screen.rewardedInterstitialAd.unitId);
        assertEquals("video", screen.rewardedAd.unitId);
        // Once the reward is earned, session_rewards is set and the rocket, the faster text and
        // the close button are shown.
        assertTrue(ConfigManager.settings.preferences.getBoolean("session_rewards", false));
        for (View done : new View[] {screen.rocketAnimation2, screen.fasterText, screen.closeButton})
            assertEquals(View.VISIBLE, done.getVisibility());
        screen.closeButton.performClick();
        TestSupport.run(1);
        assertTrue(screen.isFinishing());
        // With only one of the two reward ids, that ad loads whichever type was picked.
        set("admob_interstitial_reward", "");
        // With the interstitial id blank, the video id is the one that loads.
        RewardActivity videoOnly = open(RewardActivity.class);
        TestSupport.run(1);
        assertEquals("video", videoOnly.rewardedAd.unitId);
        set("admob_interstitial_reward", "unit", "admob_reward_video", "");
        videoOnly.loadRewardAd(false);
        TestSupport.run(1);
        assertEquals("unit", videoOnly.rewardedInterstitialAd.unitId);
    }

    @Test
    public void rewardNotEarnedOffersTryAgainOrCancel() throws Exception {
        set("admob_reward", true);
        // Two screens opened with no reward ad ids set: one will cancel and the other will retry.
        RewardActivity cancelled = open(RewardActivity.class), retried = open(RewardActivity.class);
        TestSupport.run(1);
        // With no admob_banner set, the banner container stays empty.
        assertEquals(0, ((ViewGroup) retried.findViewById(R.id.adLayout_ll)).getChildCount());
        // Without an earned reward, the status dialog offers a negative button, which finishes the
        // screen.
        cancelled.showRewardStatus();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reward not complete!", shadowOf(dialog).getTitle().toString());
        press(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(cancelled.isFinishing());
        retried.showRewardStatus();
        // The ad ids arrive only now, so the load that follows is the retry's.
        set("admob_interstitial_reward", "unit", "admob_reward_video", "video");
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Trying again shows a "Loading..." toast and loads the ad again. Once that ad has loaded,
        // the faster text becomes visible.
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        TestSupport.run(1);
        assertEquals(View.VISIBLE, retried.fasterText.getVisibility());
    }
}
