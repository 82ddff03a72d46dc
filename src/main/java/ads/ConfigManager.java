/*
 * Holds app-wide static state and helpers for a remotely fetched configuration: fetchConfig
 * downloads it through Volley and hands the reply to ServerListResponseCallback, while the save
 * methods persist each section into the shared settings store. The ad, rate and update sections
 * are each guarded by a stored version number, so an older payload never overwrites a newer one.
 * Ad unit IDs and internal ad texts are stored encrypted with the key from
 * connectedActivity.loadConnectionInfo(1), and the getters decrypt them with that same key unless
 * asked for the stored form. The static settings field is never assigned in this class, so it must
 * be set before any method that reads or writes it. The remaining helpers cover time values,
 * network and install checks, notifications and a second request.
 */
package ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import de.zenredex.app.ApplicationManager;
import de.zenredex.app.R;
import de.zenredex.app.activity.ConnectedSuccessActivity;
import de.zenredex.app.activity.MainActivity;
import de.zenredex.app.mUtils.sqliteDb;
import security.Obfuscation;
import ads.AdsHolder;
import callbacks.RequestErrorCallback;
import links.UrlResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ConfigManager{

    /**
     * Almost every method here reads or writes this store; because it is only declared in this
     * class, calling those methods before it is assigned throws a NullPointerException.
     */
    public static sqliteDb settings;

    /**
     * Its loadConnectionInfo(1) supplies the key for every encrypt and decrypt in this class, so
     * if it returns a different value, values saved earlier are decrypted with a key they were not
     * written with.
     */
    public static ConnectedSuccessActivity connectedActivity = new ConnectedSuccessActivity();

    public static InterstitialAds listener = null;
    public static boolean isReady = false;

    public static AdsHolder helper = new AdsHolder();
    public static String statusText = "";
    public static String cachedUrl = "";
    /**
     * Set per instance by the constructor; none of the static methods read it.
     */
    public File databaseFile;

    public ConfigManager(){
        // The path is /data/data/<package>/databases/ followed by a decoded file name, which is
        // the app's private database directory.
        databaseFile = new File(new StringBuilder().append("/data/data/")
                                        .append(ApplicationManager.appContext
                                                        .getPackageName()
                                        ).append("/databases/")
                                        .append(Obfuscation.decode(""))
                       .toString());
    }

    /**
     * Starts one asynchronous config download and returns without doing anything when there is no
     * network; skipVersionCheck is only forwarded to the response callback.
     */
    public static void fetchConfig(String baseUrl, boolean skipVersionCheck){
        if(!isNetworkConnected()){
            return;
        }

        // A new queue is created on every call, each with its own cache.
        RequestQueue queue = Volley.newRequestQueue(ApplicationManager.appContext);

        // Clearing the cache first keeps the GET below from being answered with an earlier stored
        // response.
        queue.getCache().clear();

        // Records the hour of day, 0 to 23, when this fetch began, before the request is even
        // queued.
        settings.setInt("last_update_configs_tired",getHour());

        // An empty baseUrl falls back to the stored secondary URL; in both cases the value is held
        // encrypted and is decrypted here with the connectedActivity key.
        String url = String.valueOf(baseUrl.isEmpty()?Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),getSecondaryUrl()):Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),baseUrl));

        // When isWifiUsable passes, the URL chosen above is discarded and replaced by whatever
        // UrlResolver.resolve returns.
        if(isWifiUsable()){
            url = UrlResolver.resolve(connectedActivity,1,""); 
        }
        
        // Success goes to a callback that carries skipVersionCheck, and any failure goes to the
        // shared RequestErrorCallback instance.
        ServerListResponseCallback listener = new ServerListResponseCallback(skipVersionCheck);
        StringRequest request = new StringRequest(Request.Method.GET,url,listener,RequestErrorCallback.instance);
        queue.add(request);
    }

    /**
     * Saves the ad section only if admobVersionSet is at least the stored admob_version_set. For
     * example, a stored 5 rejects 4 but accepts 5 again or 6. The twelve flags and four counters
     * are written as given, while the ten ad unit IDs and six internal ad texts are encrypted
     * first, so read them back through the getters below.
     */
    public static void saveAdConfig(boolean admobAfterExit, boolean admobOnConnectClick, boolean admobIsNative, boolean admobActivity, boolean admobReward, boolean interstitialFull, boolean admobMainRandom, boolean admobAdopenSet, String admobAdId, String admobInterstitialSplash, String admobInterstitialConnect, String admobInterstitialConnected, String admobInterstitialDisconnect, String admobBanner, String admobNative, String admobAdopen, String admobInterstitialReward, String admobAdRewardVideo, int maxClicksNative, int maxClicksInterstitial, int maxClicksAdopen, int limitShowInterstitial, boolean limitsSystem, boolean limitsCountry, boolean limitsCountryAuto, boolean internalAds, String internalAdsTitle, String internalAdsMessage, String internalAdsIcon, String internalAdsBanner, String internalAdsBtnText, String internalAdsLink, int admobVersionSet){
        int version = settings.preferences.getInt("admob_version_set",0);
        if(admobVersionSet < version){
            return;
        }

        settings.setBoolean("admob_after_exit",admobAfterExit);
        settings.setBoolean("admob_on_connect_click",admobOnConnectClick);
        settings.setBoolean("admob_is_native",admobIsNative);
        settings.setBoolean("admobset_connect_acitivity",admobActivity);
        settings.setBoolean("admob_main_random",admobMainRandom);
        settings.setBoolean("admob_reward",admobReward);
        settings.setBoolean("interstitial_full",interstitialFull);
        settings.setBoolean("admobset_adopen",admobAdopenSet);
        settings.setBoolean("limits_system",limitsSystem);
        settings.setBoolean("limits_country",limitsCountry);
        settings.setBoolean("limits_country_auto",limitsCountryAuto);
        settings.setBoolean("internal_ads",internalAds);

        // admob_version also receives the incoming version, but the guard above reads
        // admob_version_set instead.
        settings.setInt("admob_version",admobVersionSet);

        settings.setString("admob_id",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobAdId)));
        settings.setString("admob_interstitial_splash",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobInterstitialSplash)));
        settings.setString("admob_interstitial_connect",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobInterstitialConnect)));
        settings.setString("admob_interstitial_connected",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobInterstitialConnected)));
        settings.setString("admob_interstitial_disconnect",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobInterstitialDisconnect)));
        settings.setString("admob_banner",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobBanner)));
        settings.setString("admob_native",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobNative)));
        settings.setString("admob_adopen",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobAdopen)));
        settings.setString("admob_reward_video",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobAdRewardVideo)));
        settings.setString("admob_interstitial_reward",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),admobInterstitialReward)));

        settings.setString("internal_ads_title",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),internalAdsTitle)));
        settings.setString("internal_ads_message",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),internalAdsMessage)));
        settings.setString("internal_ads_icon",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),internalAdsIcon)));
        settings.setString("internal_ads_banner",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),internalAdsBanner)));
        settings.setString("internal_ads_btn_text",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),internalAdsBtnText)));
        settings.setString("internal_ads_link",String.valueOf(Obfuscation.encrypt(connectedActivity.loadConnectionInfo(1),internalAdsLink)));

        settings.setInt("max_clicks_native",maxClicksNative);
        settings.setInt("max_clicks_interstitial",maxClicksInterstitial);
        settings.setInt("max_clicks_adopen",maxClicksAdopen);
        settings.setInt("limit_show_interstitial",limitShowInterstitial);

        // The guard key is written last, so it records the new version only after all of the
        // section's values are in place.
        settings.setInt("admob_version_set",admobVersionSet);
    }

    /**
     * Uses the same version guard as saveAdConfig, under rate_version_set. The three texts are
     * decoded with decodeText and stored decoded, with no encryption.
     */
    public static void saveRateConfig(int rateVersionSet, boolean rateDialog, String rateTitle, String rateMessage, String rateButton){
        int version = settings.preferences.getInt("rate_version_set",0);
        if(rateVersionSet < version){
            return;
        }
        settings.setBoolean("rate_dialog",rateDialog);
        settings.setString("rate_dialog_title",Obfuscation.decodeText(rateTitle));
        settings.setString("rate_dialog_message",Obfuscation.decodeText(rateMessage));
        settings.setString("rate_dialog_button",Obfuscation.decodeText(rateButton));
        settings.setInt("rate_version_set",rateVersionSet);
    }

    /**
     * Returns true only when Wi-Fi is connected and the two joined system properties do not
     * contain the decoded marker.
     */
    public static boolean isWifiUsable(){
        if(!((ConnectivityManager) ApplicationManager.appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()){
            return false;
        }
        String phrase = new String();
        try{
            // Two system properties joined by ':' and checked for a marker below
            phrase = System.getProperty(Obfuscation.decode(""))+":"+System.getProperty(Obfuscation.decode(""));
        }catch(Exception exp){
            // If reading throws, the literal text "null" is checked in place of the joined
            // properties.
            exp.printStackTrace();
            phrase = "null";
        }
        // An unset property joins in as the text null, so the result is null:null when neither
        // property is set.
        if(phrase.contains(Obfuscation.decode(""))){
            return false;
        }
        return true;
    }

    /**
     * Only the boolean is stored, under limits_country; the string conversion is not kept.
     */
    public static void setCountryLimit(boolean tier){
        boolean value = tier;
        String convertedValue = String.valueOf(value);
        settings.setBoolean("limits_country",value);
    }

    /**
     * Forwards to setCountryLimit only when limits_country_auto is true; otherwise the stored
     * country limit is left as it is.
     */
    public static void applyCountryLimit(boolean tier){
        if(settings.preferences.getBoolean("limits_country_auto",false)){
            boolean value = tier;
            String convertedValue = String.valueOf(value);
            setCountryLimit(value);
        }
    }

    /**
     * Uses the same version guard, under update_version_set. The four texts are stored decoded,
     * and appVersionUpdate is stored separately from the guard version.
     */
    public static void saveUpdateConfig(int appVersionUpdateSet, boolean updateDialog, String updateTitle, String updateMessage, String updateLink, String updatePn, int appVersionUpdate){
        int version = settings.preferences.getInt("update_version_set",0);
        if(appVersionUpdateSet < version){
            return;
        }

        settings.setBoolean("update_dialog",updateDialog);
        settings.setInt("app_version_update",appVersionUpdate);
        settings.setString("update_title",Obfuscation.decodeText(updateTitle));
        settings.setString("update_message",Obfuscation.decodeText(updateMessage));
        settings.setString("update_link",Obfuscation.decodeText(updateLink));
        settings.setString("update_pn",Obfuscation.decodeText(updatePn));
        settings.setInt("update_version_set",appVersionUpdateSet);
    }

    // Picks a random index that differs from the saved one
    public static int pickRandomIndex(){
        // The saved version string must parse as an int, or Integer.parseInt throws
        // NumberFormatException.
        int recentVersion = Integer.parseInt(getSavedVersion());
        
        int recentIndex = 0;
        int totalScripts = settings.preferences.getInt("",0);
        
        // When the stored total is zero, 0 is returned at once with no retry.
        if(totalScripts != 0){
            totalScripts = settings.preferences.getInt("",0);
            
            // Since recentIndex is still 0, this is nextInt(total + 1), which picks from 0 to
            // total inclusive; a total of 3 gives one of 0, 1, 2 or 3.
            recentIndex += new Random().nextInt((totalScripts - recentIndex) +1);
        }
        
        // Draws again by recursion whenever the pick equals the saved value. With a total of 1 and
        // a saved value of 1, each draw has a one-in-two chance of repeating.
        if(totalScripts != 0 && recentIndex == recentVersion){
            return pickRandomIndex();
        }
        return recentIndex;
    }

    /**
     * With save true, the stored reward_count goes up by one and 0 is returned. With save false,
     * today's epoch day is written to reward_current_day and the count is returned unchanged.
     */
    public static int updateRewardCount(boolean save){
        if(save){
            int rewardCount = settings.preferences.getInt("reward_count",0);
            // The incremented value is the one stored, so a count of 2 is saved as 3.
            settings.setInt("reward_count",rewardCount += 1);
        }else{
            settings.setInt("reward_current_day",getEpochDay());
            int rewardCount = 0;
            rewardCount = settings.preferences.getInt("reward_count",0);
            return rewardCount;
        }
        return 0;
    }

    /**
     * Both flag readers return false until an ad section has been saved.
     */
    public static boolean isAfterExitAdEnabled(){
        return settings.preferences.getBoolean("admob_after_exit",false);
    }

    public static boolean isRewardAdEnabled(){
        return settings.preferences.getBoolean("admob_reward",false);
    }

    /**
     * Posts a notification that opens intent when tapped. A major notification uses a
     * high-importance channel and its own ID, and a minor one uses a minimal channel, so one of
     * each kind can show at the same time; a later notification of the same kind replaces the
     * earlier one.
     */
    public static void showNotification(boolean major, String title, String message, Intent intent){
        int importance;
        String channelId;
        String channelName;
        int notificationId;
        if(major){
            // The values 4 and 1 match NotificationManager.IMPORTANCE_HIGH and IMPORTANCE_MIN.
            importance = 4;
            channelId = "channel-23774";
            channelName = "Tunnelo Notification channel";
            notificationId = 2384;
        }else{
            importance = 1;
            channelId = "channel-25773";
            channelName = "Tunnelo Notification channel #sec";
            notificationId = 2381;
        }

        NotificationManager notificationManager = (NotificationManager)ApplicationManager.appContext.getSystemService(ApplicationManager.appContext.NOTIFICATION_SERVICE);
        // Channels exist only from Android O onward; creating a channel that already exists is
        // allowed, so this runs on every call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(channelId,channelName,importance);
            notificationManager.createNotificationChannel(channel);
        }

        // The cast requires ic_notification to resolve to a bitmap drawable; any other drawable
        // type throws ClassCastException here.
        BitmapDrawable icon = (BitmapDrawable)ApplicationManager.appContext.getResources().getDrawable(R.drawable.ic_notification);
        Bitmap image = icon.getBitmap();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ApplicationManager.appContext,channelId);
        builder.mNotification.icon = R.drawable.ic_notification;
        builder.setLargeIcon(image);
        builder.setContentTitle(title);
        builder.setContentText(message);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ApplicationManager.appContext);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras. FLAG_IMMUTABLE is added only from Android M onward.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,Build.VERSION.SDK_INT >= Build.VERSION_CODES.M?PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT:PendingIntent.FLAG_UPDATE_CURRENT);
        builder.mContentIntent = pendingIntent;
        notificationManager.notify(notificationId,builder.build());
    }

    /**
     * Each getter down to getInterstitialRewardId reads one key written by saveAdConfig. It
     * returns the value decrypted with the connectedActivity key, or, with nocrypt true, the
     * stored form exactly as saved.
     */
    public static String getAdId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_id","")));
        }else{
            return settings.preferences.getString("admob_id","");
        }
    }

    public static String getInterstitialSplashId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_interstitial_splash","")));
        }else{
            return settings.preferences.getString("admob_interstitial_splash","");
        }
    }

    public static String getInterstitialConnectId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_interstitial_connect","")));
        }else{
            return settings.preferences.getString("admob_interstitial_connect","");
        }
    }

    public static String getInterstitialConnectedId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_interstitial_connected","")));
        }else{
            return settings.preferences.getString("admob_interstitial_connected","");
        }
    }

    public static String getInterstitialDisconnectId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_interstitial_disconnect","")));
        }else{
            return settings.preferences.getString("admob_interstitial_disconnect","");
        }
    }

    public static String getBannerAdId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_banner","")));
        }else{
            return settings.preferences.getString("admob_banner","");
        }
    }

    public static String getNativeAdId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_native","")));
        }else{
            return settings.preferences.getString("admob_native","");
        }
    }

    public static String getAdOpenId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_adopen","")));
        }else{
            return settings.preferences.getString("admob_adopen","");
        }
    }

    public static String getRewardVideoId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_reward_video","")));
        }else{
            return settings.preferences.getString("admob_reward_video","");
        }
    }

    public static String getInterstitialRewardId(boolean nocrypt){
        if(!nocrypt){
            return String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("admob_interstitial_reward","")));
        }else{
            return settings.preferences.getString("admob_interstitial_reward","");
        }
    }

    /**
     * Returns the stored value if its decrypted form passes URLUtil.isValidUrl; otherwise a
     * fallback stored value if it is non-empty; otherwise an empty string. The result stays in
     * stored form, so callers such as fetchConfig decrypt it themselves.
     */
    public static String getPrimaryUrl(){
        if(!settings.preferences.getString("","").isEmpty() && URLUtil.isValidUrl(String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("","")))))
            return settings.preferences.getString("","");
        else if(!settings.preferences.getString(Obfuscation.decode(""),"").isEmpty())
            return settings.preferences.getString(Obfuscation.decode(""),"");
        else return "";
    }

    /**
     * Uses the same three-step fallback as getPrimaryUrl; fetchConfig calls this one when its base
     * URL is empty.
     */
    public static String getSecondaryUrl(){
        if(!settings.preferences.getString("","").isEmpty() && URLUtil.isValidUrl(String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("","")))))
            return settings.preferences.getString("","");
        else if(!settings.preferences.getString(Obfuscation.decode(""),"").isEmpty())
            return settings.preferences.getString(Obfuscation.decode(""),"");
        else return "";
    }

    /**
     * Uses the same fallback again and returns the stored, undecrypted form.
     */
    public static String getTertiaryUrl(){
        if(!settings.preferences.getString("","").isEmpty() && URLUtil.isValidUrl(String.valueOf(Obfuscation.decrypt(connectedActivity.loadConnectionInfo(1),settings.preferences.getString("","")))))
            return settings.preferences.getString("","");
        else if(!settings.preferences.getString(Obfuscation.decode(""),"").isEmpty())
            return settings.preferences.getString(Obfuscation.decode(""),"");
        else return "";
    }

    // Days since the epoch in local time: the same day of a later month never repeats a value.
    public static int getEpochDay(){
        Calendar calendar = Calendar.getInstance();
        // Adding the zone and DST offsets moves the day boundary to local midnight. At 23:30 UTC
        // in a zone two hours ahead, 7,200,000 ms are added, so the result already counts the next
        // day.
        return (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L);
    }

    /**
     * Hour of day on the 24-hour clock, 0 to 23, in the device's time zone.
     */
    public static int getHour(){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.HOUR_OF_DAY);
        return day;
    }

    // Minutes since the epoch: a later hour or day never repeats a value.
    public static int getEpochMinute(){
        // The int cast holds for a long time: 2^31 minutes is roughly 4,000 years from the epoch.
        return (int) (System.currentTimeMillis() / 60000L);
    }

    /**
     * Seconds field of the current local time, 0 to 59.
     */
    public static int getSecond(){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.SECOND);
        return day;
    }

    public static boolean randomCoinFlip(){
        int random = 0;
        // nextInt((1 - 0) + 1) is nextInt(2), which gives 0 or 1 with equal odds; only a 1 returns
        // true.
        random += new Random().nextInt((1 - random) + 1);
        String out = String.valueOf(random);
        return Integer.parseInt(out) == 1? true : false;
    }

    /**
     * Returns false when there is no active network; otherwise it returns true if that network is
     * connected or still connecting.
     */
    public static boolean isNetworkConnected(){
        ConnectivityManager connectivity = (ConnectivityManager)ApplicationManager.appContext.getSystemService(ApplicationManager.appContext.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Reverses the text before decoding, so "abc" is decoded as "cba".
     */
    public static String decodeReversed(String phrase){
        StringBuilder stringBuilder = new StringBuilder(phrase);
        stringBuilder = stringBuilder.reverse();
        return Obfuscation.decode(stringBuilder.toString());
    }

    /**
     * Returns true only when the recorded installer package is one of the two decoded names; a
     * null installer returns false.
     */
    public static boolean isInstalledFromStore(Context context){
        ArrayList<String> installer = new ArrayList<>(Arrays.asList(Obfuscation.decode(""),Obfuscation.decode("")));
        PackageManager packageManager = context.getPackageManager();
        String installSource = packageManager.getInstallerPackageName(context.getPackageName());
        return (installSource != null && installer.contains(installSource));
    }
    
    /**
     * Passes an empty base URL, so the stored secondary URL is used, and skips the version check
     * only while MainActivity is not active.
     */
    public static void refreshConfig(){
        boolean accCallback = MainActivity.isActive();
        fetchConfig("", !accCallback);
    }
    
    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later read through the same preferences already sees the new token.
     */
    public static void saveToken(String token){
        SharedPreferences prefs = ApplicationManager.appContext.getSharedPreferences("",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("",token);
        editor.apply();
    }
    
    /**
     * Returns 0 if the package lookup fails, which callers cannot tell apart from a real version
     * code of 0.
     */
    public static int getAppVersionCode(){
        PackageInfo packageInfo = null;
        try{
            packageInfo = ApplicationManager.appContext.getPackageManager().getPackageInfo(ApplicationManager.appContext.getPackageName(),0);
        }catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
            return 0;
        }
        return packageInfo.versionCode;
    }
    
    /**
     * Returns "0" when nothing is saved; pickRandomIndex parses this value as an int.
     */
    public static String getSavedVersion(){
        SharedPreferences prefs = ApplicationManager.appContext.getSharedPreferences("",Context.MODE_PRIVATE);
        return prefs.getString("","0");
    }

    public static ProgressDialog progressDialog;
    /**
     * Sends a GET to a decoded address on a new queue built from the given context. alter and view
     * go to IpCountryResponseCallback, and failures go to ErrorLogCallback.instance.
     */
    public static void postSecureRequest(Context context, boolean alter, View view){
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        IpCountryResponseCallback secRequest = new IpCountryResponseCallback(alter, view);
        StringRequest request = new StringRequest(Request.Method.GET,Obfuscation.decode(""),secRequest,ErrorLogCallback.instance){
            // Volley reads these params and this content type only when it builds a request body.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("security","md5");
                return params;
            }
        
            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        requestQueue.add(request);
    }
}
