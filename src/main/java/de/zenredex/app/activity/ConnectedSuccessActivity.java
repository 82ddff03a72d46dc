/*
 * Runs the screen shown after a connection attempt. It fills in the IP, ping, country image and
 * connection state, starts an endless blinking animation on a status text, chooses what goes in
 * the ad card and may prompt for a rating. Back and exit both read
 * ConfigManager.updateRewardCount(false): at 3 or more they go to the speed-up dialog, otherwise
 * they post a runnable 100 ms later. loadConnectionInfo is a three-mode method: mode 0 fills the
 * UI, mode 1 returns the key used to decrypt the stored in-house ad texts, and mode 2 decodes a
 * constant. The static instance field points at the live screen until onDestroy clears it.
 */
package de.zenredex.app.activity;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewService;

import de.blinkt.openvpn.core.NativeUtils;
import de.blinkt.openvpn.core.OpenVPNService;
import de.zenredex.app.ApplicationManager;
import de.zenredex.app.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


import p4.r0_2;

import app.bridge.ek;
import app.bridge.en;
import app.bridge.fn;
import app.bridge.fw;
import app.bridge.mn;
import app.bridge.my;
import app.bridge.nl;
import app.bridge.nn;
import app.bridge.ny;
import app.bridge.tk;
import app.bridge.vk;
import app.bridge.xj;
import app.bridge.xk;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.DelayedTaskRunnable;
import app.ui.handlers.NativeAdLoadListener;
import app.ui.handlers.RatingChangeListener;
import app.ui.handlers.ShowSkeletonRunnable;
import app.ui.handlers.ReviewCallback;
import app.ui.handlers.ReviewRunnable;
import app.ui.handlers.ViewActionListener;
import app.ui.handlers.ViewClickListener;

import ads.AdLimits;
import ads.ConfigManager;
import ads.DismissClickListener;
import ads.InterstitialAds;

import security.Obfuscation;

public class ConnectedSuccessActivity extends AppCompatActivity {
    /**
     * Built in onCreate; submitRating uses it to start the in-app review flow for top ratings.
     */
    public ReviewManager reviewClient;
    public TextView animate_connecting_text;
    public TextView txt_ip, txt_ping;
    public RatingBar rateBar;
    public ImageView country_image;
    /**
     * onDestroy calls a() on this when it is non-null.
     */
    public u4.b_2 nativeAd;
    /**
     * Holds the most recently created screen; onDestroy clears it only if it still points to that
     * same object.
     */
    public static Activity instance = null;
    /**
     * Also works as a stop flag: the end listener restarts the set only while this field is
     * non-null.
     */
    public AnimatorSet blinkAnimatorSet;
    public ObjectAnimator fadeIn;
    public ObjectAnimator fadeOut;
    public ProgressBar progressBarIp, progressBarPing;
    public ImageView ivclose;
    public SkeletonRelativeLayout skeletonLayout;

    /**
     * Does nothing visible when reward ads are enabled and the count is below 3. With reward ads
     * disabled it skips the dialog entirely and just finishes the activity. When the count reaches
     * 3, reward_count is reset to 0 before the dialog is built and shown.
     */
    public static void showSpeedUpDialog(Activity activity) {
        if (ConfigManager.isRewardAdEnabled()) {
            if (ConfigManager.updateRewardCount(false) >= 3) {
                ConfigManager.settings.setInt("reward_count", 0);
                // The dialog is not cancelable, so only its two buttons close it: positive goes to
                // ActionClickListener and negative to the shared DismissClickListener.
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setTitle("warrning! ")
                        .setMessage("your connection speed is very slow, do you need speed up x10 your vpn connection?")
                        .setPositiveButton("Speed up now", new ActionClickListener(activity))
                        .setNegativeButton("no thanks", DismissClickListener.instance)
                        .create();
                alertDialog.show();
                // -1 and -2 are AlertDialog.BUTTON_POSITIVE and BUTTON_NEGATIVE; the buttons only
                // exist after show(), so the colours must be set afterwards.
                alertDialog.getButton(-1).setTextColor(activity.getResources().getColor(R.color.colorGreen));
                alertDialog.getButton(-2).setTextColor(activity.getResources().getColor(R.color.colorRed));
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Exit handler with the same threshold test as onBackPressed, but without the speedupLoading
     * guard; below 3 it posts DelayedTaskRunnable after 100 ms instead of ReviewRunnable.
     */
    public void ExitActivityCLick(View view) {
        boolean reward = ConfigManager.updateRewardCount(false) >= 3;
        if (reward) {
            showSpeedUpDialog(this);
        } else {
            new Handler().postDelayed(new DelayedTaskRunnable(this), 100);
        }
    }

    /**
     * super is never called, so back never closes the screen directly; the lint warning for that
     * is suppressed.
     */
    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onBackPressed() {
        // While InterstitialAds.speedupLoading is true, back only shows a toast and the other
        // branches are skipped.
        if (InterstitialAds.speedupLoading) {
            Toast.makeText(this, "Please Wait ...", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean reward = ConfigManager.updateRewardCount(false) >= 3;
        if (reward) {
            showSpeedUpDialog(this);
        } else {
            // ReviewRunnable in mode 0 here, unlike mode 1 used by FindElemets after 4500 ms.
            new Handler().postDelayed(new ReviewRunnable(this, 0), 100);
        }

    }

    public TextView connection_state, txtConnected;

    @Override
    public void onCreate(Bundle bundle) {
        // All findViewById calls must come before loadConnectionInfo(0), because mode 0 writes to
        // every one of these fields at once.
        super.onCreate(bundle);
        setContentView(R.layout.contected_tun);
        instance = this;

        Context applicationContext2 = getApplicationContext();
        // Uses the application context when available and falls back to the activity itself.
        this.reviewClient = new ReviewManager(applicationContext2 != null ? new ReviewService(applicationContext2) : new ReviewService(this));
        this.progressBarIp = (ProgressBar) findViewById(R.id.progress_ip);
        this.progressBarPing = (ProgressBar) findViewById(R.id.progress_ping);
        this.txt_ip = (TextView) findViewById(R.id.txtip);
        this.txt_ping = (TextView) findViewById(R.id.txtping);
        this.rateBar = (RatingBar) findViewById(R.id.rateBar);
        this.country_image = (ImageView) findViewById(R.id.img_country);
        TextView support_text = (TextView) findViewById(R.id.support_text);
        skeletonLayout = findViewById(R.id.skeletonLayout);
        connection_state = findViewById(R.id.connection_state);
        txtConnected = findViewById(R.id.txtConnected);
        animate_connecting_text = findViewById(R.id.animate_textview);
        ivclose = findViewById(R.id.close_connected);

        loadConnectionInfo(0);


        // The ad area is used only when a native ad id is set and admob_is_native is true;
        // otherwise the final else hides the skeleton and no ad is shown.
        if (!ConfigManager.getNativeAdId(true).isEmpty() && ConfigManager.settings.preferences.getBoolean("admob_is_native", false)) {

            SkeletonRelativeLayout skeletonLayout = this.skeletonLayout;
            // The skeleton is started through post so it runs after layout. Each branch below that
            // has nothing left to wait for calls a() and sets visibility 8 (View.GONE).
            skeletonLayout.post(new ShowSkeletonRunnable(skeletonLayout));

            // A native ad already cached by MainActivity is reused: it is inflated into the full
            // template, filled, and replaces whatever the card held.
            if (MainActivity.loadedNativeAd != null) {

                CardView cardView = findViewById(R.id.ad_containers);
                NativeAdView ad = (NativeAdView) getLayoutInflater().inflate(R.layout.native_temple_full, null);
                populateNativeAd(MainActivity.loadedNativeAd, ad);
                cardView.removeAllViews();
                cardView.addView(ad);
                this.skeletonLayout.a();
                this.skeletonLayout.setVisibility(8);


            } else if (ConfigManager.settings.preferences.getBoolean("internal_ads", false)) {
                this.skeletonLayout.a();
                this.skeletonLayout.setVisibility(8);
                LinearLayout ly = findViewById(R.id.ad_internal);
                ImageView icon = findViewById(R.id.internal_icon);
                ImageView banner = findViewById(R.id.internal_banner);
                TextView title = findViewById(R.id.internal_title);
                TextView msg = findViewById(R.id.internal_message);
                Button btn = findViewById(R.id.internal_btn);

                ly.setVisibility(View.VISIBLE);
                title.setText(String.valueOf(Obfuscation.decrypt(loadConnectionInfo(1), ConfigManager.settings.preferences.getString("internal_ads_title", ""))));
                msg.setText(String.valueOf(Obfuscation.decrypt(loadConnectionInfo(1), ConfigManager.settings.preferences.getString("internal_ads_message", ""))));
                btn.setText(String.valueOf(Obfuscation.decrypt(loadConnectionInfo(1), ConfigManager.settings.preferences.getString("internal_ads_btn_text", ""))));
                // A Glide RequestBuilder for Drawable is built directly, which matches
                // asDrawable().load(url). Glide ties requests obtained with get(this) to this
                // activity's lifecycle.
                RequestManager iconRequests = Glide.get(this).getRequestManagerRetriever().get(this);
                String iconUrl = String.valueOf(Obfuscation.decrypt(loadConnectionInfo(1), ConfigManager.settings.preferences.getString("internal_ads_icon", "")));
                new RequestBuilder<>(iconRequests.glide, iconRequests, Drawable.class, iconRequests.context).load(iconUrl).into(icon);
                RequestManager bannerRequests = Glide.get(this).getRequestManagerRetriever().get(this);
                String bannerUrl = String.valueOf(Obfuscation.decrypt(loadConnectionInfo(1), ConfigManager.settings.preferences.getString("internal_ads_banner", "")));
                new RequestBuilder<>(bannerRequests.glide, bannerRequests, Drawable.class, bannerRequests.context).load(bannerUrl).into(banner);
                // Both the button and the whole layout are clickable; ViewActionListener gets mode
                // 0 here and mode 1 for the speed-up row.
                btn.setOnClickListener(new ViewClickListener(this));
                ly.setOnClickListener(new ViewActionListener(this, 0));
            } else if (!AdLimits.isLimitReached(1)) {
                String nativId = ConfigManager.getNativeAdId(false);
                // Each registration step sits in its own try, so a RemoteException is only logged
                // and the following steps still run.
                Preconditions.checkNotNull(this, "context cannot be null");
                vk adClient = xk.f.b;
                fw adapterFactory = new fw();
                Objects.requireNonNull(adClient);
                nl loaderBuilder = (nl) new tk(adClient, this, nativId, adapterFactory, 0).d(this, false);
                ReviewCallback callback = new ReviewCallback(this, 0);
                try {
                    loaderBuilder.T3(new ny(callback));
                } catch (RemoteException e) {
                    r0_2.j("Failed to add google native ad listener", e);
                }

                NativeAdLoadListener adLoadListener = new NativeAdLoadListener(this);
                try {
                    loaderBuilder.G0(new xj(adLoadListener));
                } catch (RemoteException e) {
                    r0_2.j("Failed to set AdListener.", e);
                }

                i4.d_2 adLoader;
                try {
                    // If building throws, a fallback loader is constructed, which keeps adLoader
                    // non-null for the load call below.
                    adLoader = new i4.d_2(this, loaderBuilder.b(), ek.a);
                } catch (RemoteException e) {
                    r0_2.g("Failed to build AdLoader.", e);
                    adLoader = new i4.d_2(this, new mn(new nn()), ek.a);
                }
                en requestBuilder = new en();
                requestBuilder.d.add("");
                fn request = new fn(requestBuilder);

                try {
                    // Load failures are only logged; the outcome is handled by the listeners
                    // registered above.
                    adLoader.c.c3(adLoader.a.a(adLoader.b, request));
                } catch (RemoteException e) {
                    r0_2.g("Failed to load ad.", e);
                }


            } else {
                this.skeletonLayout.a();
                this.skeletonLayout.setVisibility(8);

            }


        } else {

            this.skeletonLayout.a();
            this.skeletonLayout.setVisibility(8);


        }


        // Runs after the ad setup with true and no view, unlike mode 0, which passes false and
        // txt_ip when disconnected.
        ConfigManager.postSecureRequest(this, true, null);

    }

    /**
     * Keeps the last line read by mode 1. The field persists between calls, so an empty file
     * leaves the previous value, or "null" on the first read.
     */
    public String lastLine = "null";

    // 1: decrypts the locally stored value, 2: decodes a constant,
    // otherwise: fills the connection screen and returns "data"
    @SuppressLint({"", "CutPasteId"})
    public String loadConnectionInfo(int load_) {
        // Mode 1 reads the whole file and keeps only its final line. It decodes that line with
        // ConfigManager.helper, then decrypts it with a key derived from the package name. Several
        // substrings are swapped for OpenVPNService.s4 results before Base64 decoding and cipher
        // decryption. Any exception prints the stack trace and returns "".
        if (load_ == 1) {
            try {
                // Created directly only so its s4 method can be called in the steps below.
                OpenVPNService openVPNService = new OpenVPNService();
                ConfigManager configoManager = new ConfigManager();
                FileInputStream accInfo = new FileInputStream(configoManager.databaseFile);
                BufferedReader br = new BufferedReader(new InputStreamReader(accInfo));
                String line;
                while ((line = br.readLine()) != null) {
                    lastLine = line;
                }

                String line2 = ConfigManager.helper.decode(lastLine);
                String decrypted = String.valueOf(Obfuscation.decrypt(ApplicationManager.packageName.replace(Obfuscation.decode(""), Obfuscation.decode("")), line2));
                String replace2 = decrypted.replace(Obfuscation.decode(""), String.valueOf(openVPNService.s4(null, 1, Obfuscation.decode(""))));
                String replace3 = replace2.replace(Obfuscation.decode(""), String.valueOf(openVPNService.s4(null, 1, Obfuscation.decode(""))));
                String replace4 = replace3.replace(Obfuscation.decode(""), String.valueOf(openVPNService.s4(null, 1, Obfuscation.decode(""))));
                String replace5 = replace4.replace(Obfuscation.decode(""), String.valueOf(openVPNService.s4(null, 1, Obfuscation.decode(""))));
                byte[] decode = Base64.decode(replace5, Base64.DEFAULT);
                // The cipher key is "Signature" plus an s4 result; getBytes() uses the platform
                // default charset.
                String str2 = "Signature" + openVPNService.s4(null, 1, Obfuscation.decode(""));
                SecretKeySpec secretKeySpec = new SecretKeySpec(str2.getBytes(), Obfuscation.decode(""));
                Cipher instance = Cipher.getInstance(Obfuscation.decode(""));
                instance.init(2, secretKeySpec, new IvParameterSpec(Obfuscation.decode("").getBytes()));
                return String.valueOf(Obfuscation.decrypt(Obfuscation.decode(new StringBuilder(new String(instance.doFinal(decode))).reverse().toString() + ""), NativeUtils.getjniloader()));
            } catch (Exception ec) {
                ec.printStackTrace();
                return "";
            }

        } else if (load_ == 2) {
            return ConfigManager.helper.decode(Obfuscation.decode(new StringBuilder("").reverse().toString()));

        } else {
            // When connected, the IP text is masked and the country limit is turned off; otherwise
            // postSecureRequest is given txt_ip to fill in.
            if (MainActivity.isConnected()) {
                txt_ip.setText("Hidden");
                ConfigManager.setCountryLimit(false);
            } else {
                ConfigManager.postSecureRequest(this, false, txt_ip);
            }

            // nextInt(76) gives 0 to 75 and the 10 is added before the string concatenation, so
            // the shown ping is 10 to 85 ms; for example, a draw of 42 shows "52 ms".
            txt_ping.setText(new Random().nextInt(76) + 10+" ms");
            SharedPreferences preferences = getSharedPreferences("", Context.MODE_PRIVATE);
            // When the key is absent, the fixed default passed to getString is decoded instead.
            txtConnected.setText(Obfuscation.decode(preferences.getString("", "VVNB")));
            // Runs after the values above are set, so in the disconnected case it overwrites them.
            if (!MainActivity.isConnected()) {
                connection_state.setTextColor(getResources().getColor(R.color.colorRed));
                connection_state.setText("You are not protect");
                txtConnected.setText("null");
                txt_ping.setText("null");
                country_image.setVisibility(View.GONE);
            }
            // Wires the speed-up row and the rating bar, and schedules the delayed review
            // runnable.
            FindElemets();

            String data = preferences.getString("", "");
            // The stored country is decoded and matched against lowercase names without spaces.
            // Any unmatched value falls to default, which shows the same image as "germany".
            switch (Obfuscation.decode(data)) {
                case "germany":
                    country_image.setImageResource(2131230858);
                    break;
                case "poland":
                    country_image.setImageResource(2131230863);
                    break;
                case "luxemburg":
                    country_image.setImageResource(2131230861);
                    break;
                case "france":
                    country_image.setImageResource(2131230857);
                    break;
                case "canada":
                    country_image.setImageResource(2131230855);
                    break;
                case "unitedstates":
                    country_image.setImageResource(2131230871);
                    break;
                case "unitedkingdom":
                    country_image.setImageResource(2131230870);
                    break;
                case "australia":
                    country_image.setImageResource(2131230854);
                    break;
                case "russia":
                    country_image.setImageResource(2131230864);
                    break;
                case "vietnam":
                    country_image.setImageResource(2131230873);
                    break;
                case "italy":
                    country_image.setImageResource(2131230859);
                    break;
                case "japan":
                    country_image.setImageResource(2131230860);
                    break;
                case "spain":
                    country_image.setImageResource(2131230867);
                    break;
                case "singapore":
                    country_image.setImageResource(2131230865);
                    break;
                case "southkorea":
                    country_image.setImageResource(2131230866);
                    break;
                case "finland":
                    country_image.setImageResource(2131230856);
                    break;
                case "thailand":
                    country_image.setImageResource(2131230869);
                    break;
                case "switzerland":
                    country_image.setImageResource(2131230868);
                    break;
                case "netherlands":
                    country_image.setImageResource(2131230862);
                    break;
                default:
                    country_image.setImageResource(2131230858);
                    break;
            }
            // Wrapped so that a failure in the rate dialog cannot stop the animation setup below.
            try {
                showRateDialog();
            } catch (Exception ec) {
                ec.printStackTrace();
            }
            // One cycle is fadeOut (alpha 1 to 0.3) for 500 ms, then fadeIn (0.3 to 1) for 500 ms,
            // about 1000 ms in all. The end listener restarts the set for an endless blink.
            fadeOut = ObjectAnimator.ofFloat(animate_connecting_text, "alpha", 1f, 0.3f);
            fadeOut.setDuration(500);
            fadeIn = ObjectAnimator.ofFloat(animate_connecting_text, "alpha", 0.3f, 1f);
            fadeIn.setDuration(500);
            blinkAnimatorSet = new AnimatorSet();
            blinkAnimatorSet.play(fadeIn).after(fadeOut);
            blinkAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (blinkAnimatorSet != null) {
                        blinkAnimatorSet.start();
                    }
                }
            });
            blinkAnimatorSet.start();
            // A fixed marker for mode 0; onCreate ignores it.
            return "data";
        }
    }


    /**
     * The review runnable fires 4.5 s after the screen is filled.
     */
    private void FindElemets() {
        findViewById(R.id.speedup_ll).setOnClickListener(new ViewActionListener(this, 1));

        new Handler().postDelayed(new ReviewRunnable(this, 1), 4500L);
        rateBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    /**
     * Registers the template's child views on the NativeAdView, then fills them, and calls
     * setNativeAd last once everything is in place. A missing body, advertiser or rating is made
     * INVISIBLE, keeping its space, while a missing icon is GONE and collapses.
     */
    public final void populateNativeAd(u4.b_2 ad, NativeAdView nativeAdView) {

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body_text));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.star_rating));
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.media_view));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.adv_icon)); // إضافة الأيقونة
        my nativeAd = (my) ad;
        String headline;
        // If reading the headline throws, it is logged and the headline view is given null.
        try {
            headline = nativeAd.a.b();
        } catch (RemoteException e) {
            r0_2.g("", e);
            headline = null;
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(headline);

        if (ad.c() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getBodyView()).setText(ad.c());
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
        }

        if (ad.b() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(ad.b());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        if (ad.e() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.e().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.c == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.c.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // When a call-to-action text exists it is set, but the view's visibility is left as the
        // layout defines it.
        if (ad.d() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) nativeAdView.getCallToActionView()).setText(ad.d());
        }
        nativeAdView.setNativeAd(ad);

    }

    /**
     * Shown only when rate_dialog is true and complet_rate is false, using texts decoded from
     * settings. The dialog cannot be cancelled and has a single positive button wired to
     * ActionClickListener.
     */
    public void showRateDialog() {
        boolean rate_dialo = ConfigManager.settings.preferences.getBoolean("rate_dialog", false);
        boolean complet_rate = ConfigManager.settings.preferences.getBoolean("complet_rate", false);
        if (rate_dialo && !complet_rate) {

            String title_ = Obfuscation.decode(ConfigManager.settings.preferences.getString("rate_dialog_title", ""));
            String message_ = Obfuscation.decode(ConfigManager.settings.preferences.getString("rate_dialog_message", ""));
            String button_ = Obfuscation.decode(ConfigManager.settings.preferences.getString("rate_dialog_button", ""));
            AlertDialog.Builder builder = new AlertDialog.Builder(ConnectedSuccessActivity.this);
            builder.setTitle(title_);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setCancelable(false);
            builder.setMessage(message_)
                    .setCancelable(false)
                    .setPositiveButton(button_, new ActionClickListener(ConnectedSuccessActivity.this));

            AlertDialog alert = builder.create();

            alert.show();
            // -1 is BUTTON_POSITIVE and -3 is BUTTON_NEUTRAL; both are looked up only after
            // show().
            alert.getButton(-1).setTextColor(getResources().getColor(R.color.colorPrimary));
            alert.getButton(-3).setTextColor(Color.RED);
            alert.show();


        }

    }

    @Override
    public void onDestroy() {
        u4.b_2 ad = this.nativeAd;
        if (ad != null) {
            ad.a();
        }
        AnimatorSet blink = this.blinkAnimatorSet;
        this.blinkAnimatorSet = null;
        if (blink != null) {
            blink.cancel();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Ratings below 4.9 just get a thank-you toast, and 4.9 or more starts the review flow; for
     * example, 4.5 shows the toast while 5.0 requests the flow, whose result goes to
     * ReviewCallback in mode 1.
     */
    public void submitRating() {

        if ((double) this.rateBar.getRating() < 4.9d) {
            Toast.makeText(this, "Thanks for rating!", Toast.LENGTH_SHORT).show();
        } else {
            this.reviewClient.requestReviewFlow().addOnCompleteListener(new ReviewCallback(this, 1));
        }
    }

}
