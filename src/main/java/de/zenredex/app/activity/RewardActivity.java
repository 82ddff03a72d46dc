/*
 * Runs a reward screen: it shows a banner, loads either a rewarded interstitial or a rewarded
 * video according to ConfigManager, and afterwards shows a success view or a retry dialog. Two
 * pieces of state tie the steps together: the static rewardInProgress flag and the
 * "session_rewards" boolean in ConfigManager.settings. loadRewardAd clears "session_rewards", and
 * the reward callback h sets it back to true. Both h and the full-screen callbacks' b end in
 * showRewardStatus, which reads "session_rewards" to pick the view. onCreate hands further work to
 * a DelayedTaskRunnable after 200 ms.
 */
package de.zenredex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import helpers.VideoRewardListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.ads.i1_2;

import de.zenredex.app.R;

import androidx.appcompat.app.AppCompatActivity;

import i4.f_2;
import i4.k_2;
import i4.o_2;

import p4.r0_2;

import app.bridge.a10;
import app.bridge.ek;
import app.bridge.en;
import app.bridge.fn;
import app.bridge.j10;
import app.bridge.kv0;
import app.bridge.n10;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.DelayedTaskRunnable;
import app.ui.handlers.RewardDismissListener;
import app.ui.handlers.StartVpnOrFinishRunnable;

import ads.ConfigManager;

public class RewardActivity extends AppCompatActivity implements o_2 {

    /**
     * Static, so it outlives this instance. showRewardStatus sets it true. A failed load,
     * ExitActivityCLick and a permitted back press set it false. Back navigation is only allowed
     * while it is true.
     */
    public static boolean rewardInProgress = false;
    public RelativeLayout rootLayout;
    public TextView rewardsText;
    public ProgressBar progressBar;
    public LottieAnimationView rocketAnimation,rocketAnimation2;
    public TextView fasterText;
    public ImageView closeButton;
    public w4.a_2 rewardedAd;
    public x4.a_2 rewardedInterstitialAd;
    public AlertDialog dialog;
    public LinearLayout adContainer;

    @Override
    public void onBackPressed() {
        // Leaving also clears "session_rewards", so a later visit starts with no reward counted.
        // Before any result has been shown, back only raises a toast and the screen stays.
        if(rewardInProgress){
            rewardInProgress = false;
            getOnBackPressedDispatcher().onBackPressed();
            ConfigManager.settings.setBoolean("session_rewards", false);
        }else{
            Toast.makeText(this, "Please Wait to load reward!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        rootLayout = findViewById(R.id.rl_main);
        rewardsText = findViewById(R.id.txtRewards);
        progressBar = findViewById(R.id.process_reward);
        rocketAnimation = findViewById(R.id.rocket_sec);
        rocketAnimation2 = findViewById(R.id.rocket_sec2);
        fasterText = findViewById(R.id.txtFaster);
        closeButton = findViewById(R.id.close_connected);
        adContainer = findViewById(R.id.adLayout_ll);

        // The banner is added only when reward ads are enabled and getBannerAdId(true) is
        // non-empty. The unit id the view actually uses comes from getBannerAdId(false). The
        // container is emptied first so that only one banner is ever attached.
        if(ConfigManager.isRewardAdEnabled() && !ConfigManager.getBannerAdId(true).isEmpty()) {
            com.google.android.gms.ads.b_2 adView = new i4.h_2(this);
            adView.setAdSize(f_2.h_3);
            adView.setAdUnitId(ConfigManager.getBannerAdId(false));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            i4.e_2.a_2 requestBuilder = new i4.e_2.a_2();
            adView.a(new i4.e_2(requestBuilder));
            Log.e("Banner", "Listen");
        }
        // The 200 ms delay lets the layout finish before DelayedTaskRunnable runs.
        new Handler().postDelayed(new DelayedTaskRunnable(this), 200);

    }

    /**
     * The rewarded interstitial is chosen when it is asked for, or when no rewarded video id
     * exists, and only if an interstitial id exists. For example, isInterstitial false, an empty
     * video id and a non-empty interstitial id take the first branch. Otherwise the video is used
     * if its id is non-empty. With neither id, nothing loads. "session_rewards" is cleared first
     * so that an earlier reward cannot count for this attempt.
     */
    public void loadRewardAd(boolean isInterstitial){
        ConfigManager.settings.setBoolean("session_rewards", false);
        if(ConfigManager.isRewardAdEnabled()){
            if((isInterstitial || ConfigManager.getRewardVideoId(true).isEmpty()) && !ConfigManager.getInterstitialRewardId(true).isEmpty()) {
                String adUnitID = ConfigManager.getInterstitialRewardId(false);

                en builder = new en();
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                fn adRequest = new fn(builder);

                x4.b_2 loadCallback = new x4.b_2() {
                    @Override
                    public void a(k_2 status) {
                        // When loading fails, the flag is reset and the screen closes, because
                        // there is no ad to wait for.
                        Log.e("Reward", "onAdFailedToLoad");
                        rewardInProgress = false;
                        finish();

                    }

                    @Override
                    public void b(Object o) {
                        // The activity itself is passed as the o_2 listener, so its h method below
                        // records the earned reward. The full-screen callback then routes
                        // dismissal to showRewardStatus.
                        rewardedInterstitialAd = (x4.a_2) o;
                        rewardedInterstitialAd.b(RewardActivity.this, RewardActivity.this);
                        rewardedInterstitialAd.a(new RewardFullScreenCallback(this));
                    }
                };

                // Load the rewarded interstitial through the ads service
                d_2.h(this, "Context cannot be null.");
                d_2.h(adUnitID, "AdUnitId cannot be null.");
                d_2.h(loadCallback, "LoadCallback cannot be null.");
                i1_2 loader = new i1_2(this, adUnitID);
                try {
                    // keeps the RemoteException catch reachable
                    if (false) {
                        throw (RemoteException) null;
                    }
                    a10 service = loader.a;
                    // When loader.a is null, no request is sent and neither load callback ever
                    // runs.
                    if (service != null) {
                        service.W2(ek.a.a(loader.b, adRequest), new n10(loadCallback, loader));
                    }
                } catch (RemoteException e) {
                    r0_2.l("#007 Could not call remote method.", e);
                }
            } else if (ConfigManager.isRewardAdEnabled()  && !ConfigManager.getRewardVideoId(true).isEmpty()) {
                en builder = new en();
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                fn adRequest = new fn(builder);

                String adUnitID = ConfigManager.getRewardVideoId(false);

                w4.b_2 loadCallback = new w4.b_2() {
                    @Override
                    public void a(k_2 status) {
                        Log.d("RewardVideo", status.b);
                        // Clearing the field on failure means no stale ad object survives before
                        // finish.
                        rewardedAd = null;
                        rewardInProgress = false;
                        finish();
                    }

                    @Override
                    public void b(Object ad) {
                        rewardedAd = (w4.a_2) ad;
                        Log.d("RewardVideo", "Ad was loaded.");
                        if (rewardedAd != null) {
                            rewardedAd.b(RewardActivity.this, new VideoRewardListener(this));
                            // The video path passes a VideoRewardListener instead of the activity
                            // as the reward listener, but dismissal still leads to
                            // showRewardStatus through RewardVideoCallback.
                            rewardedAd.a(new RewardVideoCallback(this));
                        } else {
                            Log.d("RewardVideo", "The rewarded ad wasn't ready yet.");
                        }
                    }
                };

                // Load the rewarded video through the ads service
                d_2.h(this, "Context cannot be null.");
                d_2.h(adUnitID, "AdUnitId cannot be null.");
                d_2.h(loadCallback, "LoadCallback cannot be null.");
                g1_2 loader = new g1_2(this, adUnitID);
                try {
                    // keeps the RemoteException catch reachable
                    if (false) {
                        throw (RemoteException) null;
                    }
                    a10 service = loader.a;
                    if (service != null) {
                        service.h2(ek.a.a(loader.b, adRequest), new j10(loadCallback, loader));
                    }
                } catch (RemoteException e) {
                    r0_2.l("#007 Could not call remote method.", e);
                }
            }
        }
    }

    /**
     * This runs after the reward callback and after dismissal, so it can run twice. Once h has
     * stored true, a second call shows the done view again rather than the dialog. Setting
     * rewardInProgress here is what enables back navigation. With "session_rewards" false, a retry
     * dialog replaces the done view.
     */
    public final void showRewardStatus(){
        rewardInProgress = true;
        if(ConfigManager.settings.preferences.getBoolean("session_rewards", false)){
            rootLayout.setBackgroundResource(R.drawable.shape_gradient_reward_done);
            rocketAnimation.g();
            rocketAnimation.setVisibility(View.GONE);
            rocketAnimation2.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            rewardsText.setVisibility(View.GONE);
            fasterText.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);

        }else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertController.AlertParams mAlert = builder.P;
            // Because the dialog is not cancelable, back or an outside tap cannot close it. The
            // user must pick Try again or cancel.
            mAlert.mCancelable = false;
            mAlert.mTitle = "Reward not complete!";
            mAlert.mMessage = "for speed up need to show full reward ad.";

            ActionClickListener retryCB = new ActionClickListener(this);
            mAlert.mPositiveButtonText = "Try again";
            mAlert.mPositiveButtonListener = retryCB;

            RewardDismissListener dismissCB = new RewardDismissListener(this);
            mAlert.mNegativeButtonText = "cancel";
            mAlert.mNegativeButtonListener = dismissCB;

            dialog = builder.create();
            dialog.show();
            // The button colours are set after show(), because AlertDialog only creates its
            // buttons when it is shown.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorGreen));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorRed));


        }
    }

    /**
     * Clears both the flag and "session_rewards" before handing off to StartVpnOrFinishRunnable
     * after 100 ms.
     */
    public void ExitActivityCLick(View v){
        rewardInProgress = false;
        ConfigManager.settings.setBoolean("session_rewards", false);
        new Handler().postDelayed(new StartVpnOrFinishRunnable(this), 100);

    }

    // Full-screen callbacks of the rewarded interstitial and the rewarded video: once dismissed,
    // the screen shows the result.
    public class RewardFullScreenCallback extends i4.j_2 {
        /**
         * The constructor argument is not stored, so any instance behaves the same. Only the
         * override of b matters.
         */
        public RewardFullScreenCallback(x4.b_2 loadCallback) {
        }

        @Override
        public void b() {
            showRewardStatus();
        }
    }

    /**
     * Inherits b unchanged, so dismissing the video also calls showRewardStatus.
     */
    public class RewardVideoCallback extends RewardFullScreenCallback {
        public RewardVideoCallback(w4.b_2 loadCallback) {
            super(null);
        }
    }

    @Override
    public void h(kv0 rewardItem) {
        Log.i("reward", "onUserEarnedReward");
        ConfigManager.settings.setBoolean("session_rewards", true);
        showRewardStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Reward", "Complete");
        // Only acts when the second animation is visible, which happens only after the done view
        // has been shown.
        if(rocketAnimation2 != null && rocketAnimation2.getVisibility() == View.VISIBLE){
            rocketAnimation2.h();
        }

    }
}
