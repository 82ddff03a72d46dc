/*
 * Runs the launcher screen and acts as the OpenVPN service's state listener. onCreate binds the
 * views, wires the click handlers, starts the splash and connect interstitial loads and the native
 * ad, queues the deferred start tasks, and registers itself in OpenVPNService.listener. From then
 * on the service drives updateState, which moves the screen between connected, disconnected,
 * connecting and reconnecting; the first RECONNECTING starts a ReconnectTimer. startVpn and
 * stopVpn wrap the service, and startVpn prefers the server ServerSwitcher picked over the stored
 * one. Static fields keep the latest instance, the shared dialogs and the loaded native ad.
 */
package de.zenredex.app.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewService;

import de.blinkt.openvpn.core.OpenVPNService;
import de.zenredex.app.R;
import de.zenredex.app.mUtils.sqliteDb;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bridge.ek;
import app.bridge.en;
import app.bridge.fn;
import app.bridge.fw;
import app.bridge.nl;
import app.bridge.ny;
import app.bridge.tk;
import app.bridge.xj;
import app.bridge.xk;

import app.ui.handlers.AnalyticsErrorListener;
import app.ui.handlers.AnalyticsListener;
import app.ui.handlers.DelayedActionRunnable;
import app.ui.handlers.DismissDialogRunnable;
import app.ui.handlers.InitRunnable;
import app.ui.handlers.MainActivityRunnable;
import app.ui.handlers.MainButtonClickListener;
import app.ui.handlers.MainClickListener;
import app.ui.handlers.MainDismissListener;
import app.ui.handlers.MainLongClickListener;
import app.ui.handlers.NativeAdListener;
import app.ui.handlers.RateDialogNoOpListener;
import app.ui.handlers.ReconnectTimer;
import app.ui.handlers.ShowDialogRunnable;

import ads.AdLimits;
import ads.ConfigManager;
import ads.ConnectedAdCallback;
import ads.DismissClickListener;
import ads.IntentClickListener;
import ads.InterstitialAds;

import nativeads.NativeAdItem;
import security.Obfuscation;

/**
 * Launcher screen: splash and config start, ads, and the VPN's state as the OpenVPN service reports it.
 */
public class MainActivity extends Activity implements OpenVPNService.StateListener, NativeAdItem.LoadedListener {
    /**
     * Set on every onCreate, so it refers to the most recently created instance.
     */
    public static MainActivity current;
    public static ProgressDialog loadingDialog, disconnectDialog, progressDialog;
    public static NativeAdItem nativeAd, loadedNativeAd;
    /**
     * True between onResume and onPause; read through isActive.
     */
    private static boolean active;

    public View splashLoadingView, splashContentView, reconnectLayout, reconnectCountdownView, idleStateView;
    public TextView connectionStatusText, serverNameText, downloadedText, uploadedText, reconnectText, connectButtonView;
    public LottieAnimationView connectingAnimationView;
    public FrameLayout nativeAdContainer;
    public SkeletonRelativeLayout nativeAdPlaceholder;
    public ObjectAnimator fadeInAnimator, fadeOutAnimator;
    public AnimatorSet blinkAnimatorSet;
    /**
     * Guards updateState so repeated RECONNECTING reports start one reconnect timer;
     * showDisconnectedState clears it again.
     */
    public boolean isReconnecting;
    public AlertDialog confirmDialog;
    public ReviewManager manager;
    /**
     * Created once per activity, so its index carries over from one switch to the next for the
     * activity's lifetime.
     */
    public final ServerSwitcher serverSwitcher = new ServerSwitcher();
    public ReconnectTimer reconnectTimer;
    /**
     * Bound to the main looper, so every task posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        // ApplicationManager normally creates the store first; this covers a null store, since
        // every settings read below goes through it.
        if (ConfigManager.settings == null) ConfigManager.settings = new sqliteDb(getApplicationContext());
        setContentView(R.layout.activity_main);
        splashLoadingView = findViewById(R.id.splash_loading);
        splashContentView = findViewById(R.id.splash_content);
        connectionStatusText = findViewById(R.id.connection_status);
        serverNameText = findViewById(R.id.server_name);
        downloadedText = findViewById(R.id.downloaded);
        uploadedText = findViewById(R.id.uploaded);
        connectButtonView = findViewById(R.id.connect_button);
        connectingAnimationView = findViewById(R.id.connecting_animation);
        idleStateView = findViewById(R.id.idle_state);
        reconnectLayout = findViewById(R.id.reconnect_layout);
        reconnectCountdownView = findViewById(R.id.reconnect_countdown);
        reconnectText = findViewById(R.id.reconnect_btn);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeAdPlaceholder = findViewById(R.id.native_ad_placeholder);
        manager = new ReviewManager(new ReviewService(getApplicationContext()));
        // From here on the service reports state changes to updateState on this instance.
        OpenVPNService.listener = this;

        View mainButton = findViewById(R.id.main_button);
        // One listener class serves several buttons; its second argument selects the action it
        // performs for that view.
        mainButton.setOnClickListener(new MainButtonClickListener(this, 1));
        mainButton.setOnLongClickListener(new MainLongClickListener(this));
        reconnectText.setOnClickListener(new MainButtonClickListener(this, 0));
        findViewById(R.id.share_app).setOnClickListener(new MainButtonClickListener(this, 2));
        findViewById(R.id.splash_retry).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.details_btn).setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.rate_btn).setOnClickListener(v -> showRateDialog());
        findViewById(R.id.exit_btn).setOnClickListener(v -> onBackPressed());

        // Splash and connect interstitials; a loading dialog covers the splash ad's load.
        ConfigManager.listener = new InterstitialAds(this);
        ConfigManager.listener.loadInterstitial();
        // The connect ad is loaded now only when the splash interstitial is not still loading;
        // otherwise DelayedTaskRunnable kind 2 loads it from the splash ad's load callback.
        if (!InterstitialAds.interstitialLoading) ConfigManager.listener.loadConnectAd();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading ad...");
        loadingDialog.setCancelable(false);
        // While the splash ad loads, the dialog is shown on the next loop pass and a dismiss task
        // is queued for 3000 ms later.
        if (InterstitialAds.interstitialLoading) {
            handler.post(ShowDialogRunnable.instance);
            handler.postDelayed(DismissDialogRunnable.instance, 3000);
        }
        MobileAds.initialize(this, AnalyticsListener.INSTANCE);
        // A second initialize, with the application context, runs only when app-open ads are
        // enabled in the saved config.
        if (ConfigManager.settings.preferences.getBoolean("admobset_adopen", false))
            MobileAds.initialize(getApplicationContext(), AnalyticsErrorListener.INSTANCE); // for the app-open ad
        loadNativeAd();

        // InitRunnable runs on the next main-loop pass, after onCreate returns; the kind-0
        // MainActivityRunnable follows 3000 ms later.
        handler.post(new InitRunnable(this));
        handler.postDelayed(new MainActivityRunnable(this, 0), 3000);
        // If the service is already CONNECTED when the screen is created, the connected state is
        // shown at once instead of waiting for the next state report.
        if (isConnected()) showState(true);
        showUpdateDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        // A server picked in the server list is connected to now.
        if (ConfigManager.settings.preferences.getBoolean("newServer", false)) {
            ConfigManager.settings.setBoolean("newServer", false);
            serverSwitcher.server = null;
            stopVpn();
            handler.postDelayed(new MainActivityRunnable(this, 2), 500);
        }
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        confirmDialog = new AlertDialog.Builder(this).setMessage("Stop the VPN and exit?")
                .setPositiveButton("Exit", null).setNegativeButton("Cancel", null).show();
        // The listener is set on the button after show(), because getButton returns null before
        // then; replacing the button's own click handling means the dialog is not dismissed
        // automatically.
        confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MainClickListener(this, 1));
    }

    public void confirmAction() {
        stopVpn();
        finish();
    }

    public static boolean isActive() {
        return active;
    }

    public static boolean isConnected() {
        // Compared on the literal, so a null value gives false instead of throwing.
        return "CONNECTED".equals(OpenVPNService.I);
    }

    public void startVpn() {
        SharedPreferences server = getSharedPreferences("", MODE_PRIVATE);
        try {
            // The switcher's server JSON wins over the stored config; switchServer sets it and
            // onResume clears it when a new server was picked.
            String config = serverSwitcher.server != null ? serverSwitcher.server : server.getString("", "");
            OpenVPNService.start(this, Obfuscation.decode(config), server.getString("", ""), server.getString("", ""));
        } catch (Exception e) {
            e.printStackTrace();
            updateState("RECONNECTING");
        }
    }

    public void stopVpn() {
        // Read before stopping, because afterwards the state no longer reads CONNECTED; the
        // Disconnected notification appears only when a live connection was ended.
        boolean wasConnected = isConnected();
        OpenVPNService.stop();
        if (wasConnected)
            ConfigManager.showNotification(false, "Disconnected", serverNameText.getText().toString(), new Intent(this, MainActivity.class));
    }

    @Override
    public void updateState(String state) {
        switch (state) {
            case "CONNECTED":
                showState(true);
                ConfigManager.updateRewardCount(true);
                // The connected screen opens first: the connected ad's answer shows its speed-up button.
                new DelayedActionRunnable(this, 0).run();
                String adId = ConfigManager.getInterstitialConnectedId(false);
                // The connected interstitial is requested only when the config enables it, an id
                // is stored and limit 2 is not reached; connectedLoading marks the load as pending
                // during the 1000 ms wait before the request.
                if (ConfigManager.settings.preferences.getBoolean("admobset_connect_acitivity", false)
                        && !adId.isEmpty() && !AdLimits.isLimitReached(2)) {
                    InterstitialAds.connectedLoading = true;
                    handler.postDelayed(() -> q4.a_2.a(this, adId, new i4.e_2(new i4.e_2.a_2()), new ConnectedAdCallback(ConfigManager.listener)), 1000);
                }
                ConfigManager.showNotification(true, "Connected", serverNameText.getText().toString(), new Intent(this, MainActivity.class));
                break;
            case "NOPROCESS":
                // Cancels any reconnect countdown and shows the idle screen before the kind-1 task
                // runs on the next loop pass.
                showDisconnectedState();
                handler.post(new MainActivityRunnable(this, 1));
                break;
            case "RECONNECTING":
                // Later reports are ignored until showDisconnectedState resets the flag; the timer
                // runs 10000 ms with a tick every 1000 ms, and StartVpnOrFinishRunnable kind 0
                // calls startVpn on its activity.
                if (isReconnecting) break;
                isReconnecting = true;
                reconnectLayout.setVisibility(View.VISIBLE);
                reconnectCountdownView.setVisibility(View.VISIBLE);
                reconnectTimer = new ReconnectTimer(this, 10000, 1000);
                reconnectTimer.start();
                break;
            // Any other state, such as WAIT or AUTH, only sets the connecting text and leaves the
            // rest of the screen unchanged.
            default: // WAIT, AUTH
                connectionStatusText.setText(R.string.connecting);
        }
    }

    public void showDisconnectedState() {
        // Cancelling the timer and clearing isReconnecting lets the next RECONNECTING start a
        // fresh countdown.
        if (reconnectTimer != null) reconnectTimer.cancel();
        isReconnecting = false;
        showState(false);
    }

    void showState(boolean connected) {
        // The blink set is taken out of the field and cancelled, and alpha is reset to 1, because
        // a stopped fade could leave the text partly transparent.
        AnimatorSet blink = blinkAnimatorSet;
        blinkAnimatorSet = null;
        if (blink != null) blink.cancel();
        connectionStatusText.setAlpha(1f);
        connectionStatusText.setText(connected ? "Connected" : "Disconnected");
        findViewById(R.id.dotImg).setBackgroundColor(getResources().getColor(connected ? R.color.colorGreen : R.color.colorRed));
        connectButtonView.setText(connected ? "DISCONNECT" : "CONNECT");
        connectButtonView.setVisibility(View.VISIBLE);
        connectingAnimationView.setVisibility(View.GONE);
        // The idle view shows only when disconnected; the reconnect layout is hidden in both
        // states.
        idleStateView.setVisibility(connected ? View.GONE : View.VISIBLE);
        reconnectLayout.setVisibility(View.GONE);
    }

    void loadNativeAd() {
        // Any one of these skips the native ad and hides its placeholder: no stored id, native ads
        // off in the config, or limit 1 reached.
        if (ConfigManager.getNativeAdId(true).isEmpty() || !ConfigManager.settings.preferences.getBoolean("admob_is_native", false)
                || AdLimits.isLimitReached(1)) {
            nativeAdPlaceholder.a();
            nativeAdPlaceholder.setVisibility(View.GONE);
            return;
        }
        nl builder = (nl) new tk(xk.f.b, this, ConfigManager.getNativeAdId(false), new fw(), 0).d(this, false);
        // A RemoteException from any step is only logged, and the placeholder stays as it is.
        try {
            builder.T3(new ny(this));
            builder.G0(new xj(new NativeAdListener(this)));
            i4.d_2 loader = new i4.d_2(this, builder.b(), ek.a);
            en request = new en();
            request.d.add("");
            loader.c.c3(loader.a.a(loader.b, new fn(request)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaded(NativeAdItem ad) {
        // Both static fields point to the same ad; the connected screen's populateNativeAd fills
        // the view, which replaces whatever the container held, so one ad view shows at a time.
        nativeAd = loadedNativeAd = ad;
        NativeAdView view = (NativeAdView) getLayoutInflater().inflate(R.layout.native_temple_full, null);
        ConfigManager.connectedActivity.populateNativeAd(ad, view);
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(view);
    }

    void showRateDialog() {
        // Only the positive button runs an action of its own, by calling MainClickListener kind 3
        // directly with a null view.
        new AlertDialog.Builder(this).setTitle(R.string.rate_app_title).setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, (d, w) -> new MainClickListener(this, 3).onClick(null))
                .setNegativeButton(R.string.rate_btn_neg, RateDialogNoOpListener.INSTANCE)
                .setNeutralButton(R.string.rate_btn_nut, RateDialogNoOpListener.INSTANCE)
                .setOnDismissListener(MainDismissListener.INSTANCE).show();
    }

    void showUpdateDialog() {
        sqliteDb.Preferences p = ConfigManager.settings.preferences;
        // Shown only when the config enables it and the offered version is newer:
        // app_version_update 12 against installed 11 shows it, while 11 against 11 does not. It
        // cannot be cancelled, so the user has to pick a button.
        if (p.getBoolean("update_dialog", false) && p.getInt("app_version_update", 0) > ConfigManager.getAppVersionCode())
            new AlertDialog.Builder(this).setTitle(p.getString("update_title", "")).setMessage(p.getString("update_message", ""))
                    .setCancelable(false)
                    .setPositiveButton("Update", new IntentClickListener(p.getString("update_link", ""), p.getString("update_pn", ""), this))
                    .setNegativeButton("Later", DismissClickListener.instance).show();
    }

    public void ShareApp(View view) {
        // Shares a store link built from this package's name through the system chooser.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(send, "Share via"));
    }

    // Picks the next server of the stored list and shows its name; startVpn then uses it.
    public class ServerSwitcher {
        /**
         * Position in the free list. It starts at 0, so the first switch picks entry 1, and it
         * wraps by modulo: with 3 servers it goes 1, 2, 0, 1.
         */
        public int index;
        public String server;

        public void switchServer() {
            try {
                String list = getSharedPreferences("", MODE_PRIVATE).getString("", "");
                // An empty free array makes the modulo divide by zero; like any parse failure it
                // lands in the catch, which leaves index and server unchanged.
                JSONArray servers = new JSONObject(String.valueOf(Obfuscation.decrypt(
                        ConfigManager.connectedActivity.loadConnectionInfo(1), list))).getJSONArray("free");
                index = (index + 1) % servers.length();
                JSONObject picked = servers.getJSONObject(index);
                server = picked.toString();
                serverNameText.setText(picked.getString(Obfuscation.decodeName("")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
