/*
 * Runs after requests on the queue built in ServerListResponseCallback finish, using the decrypted
 * server list, the reload flag and the tertiary URL held from that step. It picks one entry from
 * the list's "free" array and stores its fields, plus top-level settings, in
 * ConfigManager.settings. It looks up matching details in ConfigManager.cachedUrl and writes both
 * sets to a private SharedPreferences file. It may then fetch a newer config file or start a
 * second server-list download. Otherwise it closes the progress dialogs and posts MainStartTask.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import security.Obfuscation;

import de.zenredex.app.ApplicationManager;
import de.zenredex.app.activity.MainActivity;
import de.zenredex.app.mUtils.sqliteDb;

import java.util.Random;

import network.ConfigFileErrorListener;
import network.ConfigFileListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServerConfigHandler implements RequestQueue.RequestFinishedListener<Object> {
    public final String serverListJson;
    public final boolean ignoreSavedIndex;
    public final String lastServerId;


    public ServerConfigHandler(String serverListJson, boolean ignoreSavedIndex, String lastServerId) {
        this.serverListJson = serverListJson;
        this.ignoreSavedIndex = ignoreSavedIndex;
        this.lastServerId = lastServerId;
    }

    @Override
    public final void onRequestFinished(Request<Object> request) {
        String config = this.serverListJson;
        boolean forceReload = this.ignoreSavedIndex;
        String previousId = this.lastServerId;

        // Default random choice
        int selectedIndex = new java.util.Random().nextInt(1 - 0 + 1) + 0;

        // When both the cached details and the server list are empty, nothing runs: no dialog is
        // dismissed and MainStartTask is not posted.
        if (!ConfigManager.cachedUrl.isEmpty() || !config.isEmpty()) {
            int maxSelection = ConfigManager.settings.preferences.getInt("", 0);
            if (maxSelection != 0) {
                int maxIndex = ConfigManager.settings.preferences.getInt("", 0);
                // The range includes maxIndex: a stored 3 gives nextInt(4), so the index is 0, 1,
                // 2 or 3.
                selectedIndex = new Random().nextInt(maxIndex - 0 + 1) + 0;
                // Without forceReload, a non-empty saved version replaces the random index, so the
                // same server is picked again.
                if (!forceReload && !ConfigManager.getSavedVersion().isEmpty()) {
                    selectedIndex = Integer.parseInt(ConfigManager.getSavedVersion());
                }
            }

            // Declare parsed variables; values not reached before a parse error stay empty
            String mainName = "", jsonId = "", FREE_SERVEER_HOST = "", FREE_SERVER_PORT = "", FREE_SERVER_Key = "",
                   FREE_SERVER_URL_RECORD_NAME = "", FREE_SERVER_URL_TXT_RECORD_NAME = "", defaultUserName = "",
                   mainId = "", ipv4 = "", city = "", country = "", countryGateWay = "";
            boolean reDownloadServers = false, serverParsed = false;

            // First branch: parse config
            try {
                JSONObject jsonObject = new JSONObject(config);
                // An index past the end of "free" throws here. Then none of the server fields are
                // read and serverParsed stays false.
                JSONObject mainObj = jsonObject.getJSONArray("free").getJSONObject(selectedIndex);
                mainName = mainObj.getString(Obfuscation.decodeName(""));
                jsonId = mainObj.getString(Obfuscation.decodeName(""));
                FREE_SERVEER_HOST = mainObj.getString(Obfuscation.decodeName(""));
                FREE_SERVER_PORT = mainObj.getString(Obfuscation.decodeName(""));
                FREE_SERVER_Key = mainObj.getString(Obfuscation.decodeName(""));
                FREE_SERVER_URL_RECORD_NAME = mainObj.getString(Obfuscation.decodeName(""));
                FREE_SERVER_URL_TXT_RECORD_NAME = mainObj.getString(Obfuscation.decodeName(""));
                defaultUserName = mainObj.getString(Obfuscation.decodeName(""));
                // Set right after the picked server's eight fields, so a later failure on a
                // top-level field does not block saving them below.
                serverParsed = true;
                mainId = jsonObject.getString(Obfuscation.decodeName(""));
                String mainUserId = jsonObject.getString(Obfuscation.decodeName(""));
                String mainPassword = jsonObject.getString(Obfuscation.decodeName(""));
                String mainIcon = jsonObject.getString(Obfuscation.decodeName(""));
                String mainHostname = jsonObject.getString(Obfuscation.decodeName(""));
                int primaryNumber = jsonObject.getInt(Obfuscation.decodeName(""));
                int secondaryNumber = jsonObject.getInt(Obfuscation.decodeName(""));
                reDownloadServers = jsonObject.getBoolean(Obfuscation.decodeName(""));
                boolean enableFreeServerAds = jsonObject.getBoolean(Obfuscation.decodeName(""));

                sqliteDb settings1 = ConfigManager.settings;
                // Each string setting is stored encrypted with the key from loadConnectionInfo(1).
                // The integers and booleans are stored as they are.
                settings1.setString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), mainId)));
                settings1.setString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), mainUserId)));
                settings1.setString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), mainPassword)));
                settings1.setString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), mainIcon)));
                settings1.setString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), mainHostname)));
                settings1.setInt("", primaryNumber);
                settings1.setInt("", secondaryNumber);
                settings1.setBoolean("", reDownloadServers);
                settings1.setBoolean("", enableFreeServerAds);
            } catch (Exception e1) {
                e1.toString();
                e1.printStackTrace();
            }

            // Second branch: parse cached JSON
            try {
                JSONArray infoList = new JSONObject(ConfigManager.cachedUrl).getJSONArray("");
                // The jsonId read from the picked server selects the entry in the cached list. If
                // the first parse never reached it, jsonId is "" and Integer.valueOf throws, which
                // sends control to the catch below.
                JSONObject info = infoList.getJSONObject(Integer.valueOf(jsonId));

                // The entry's own id replaces the index just used, and that value is the one saved
                // below.
                jsonId = info.getString(Obfuscation.decodeName(""));
                ipv4 = info.getString(Obfuscation.decodeName(""));
                city = info.getString(Obfuscation.decodeName(""));
                country = info.getString(Obfuscation.decodeName(""));
                countryGateWay = info.getString(Obfuscation.decodeName(""));
            } catch (Exception e) {
                e.toString();
                // Refreshing is limited to once per getEpochMinute value. The minute is stored
                // before refreshConfig runs, so a second failure in the same minute does not
                // refresh again.
                int lastCheck = ConfigManager.settings.preferences.getInt("reloading_data", 0);
                if (lastCheck != ConfigManager.getEpochMinute()) {
                    ConfigManager.settings.setInt("reloading_data", ConfigManager.getEpochMinute());
                    ConfigManager.refreshConfig();
                }
                e.printStackTrace();
            }

            // Save to preferences, only once the picked server's own fields have parsed
            if (serverParsed) try {
                android.content.SharedPreferences sp = ApplicationManager.appContext
                        .getSharedPreferences("", Context.MODE_PRIVATE);
                sqliteDb settings = ConfigManager.settings;
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("", mainName);
                edit.putString("", jsonId);
                // The address is encrypted with the key from loadConnectionInfo(2) and the city
                // and country fields with key 1. If the cached lookup failed, these four values
                // are "" when written.
                edit.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(2), ipv4)));
                edit.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), city)));
                edit.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), country)));
                edit.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), countryGateWay)));
                edit.putString("", Obfuscation.encode(FREE_SERVEER_HOST));
                edit.putString("", Obfuscation.encode(FREE_SERVER_PORT));
                edit.putString("", Obfuscation.encode(FREE_SERVER_Key));
                edit.putString("", Obfuscation.encode(FREE_SERVER_URL_RECORD_NAME));
                edit.putString("", FREE_SERVER_URL_TXT_RECORD_NAME);
                edit.putString("", defaultUserName);
                edit.apply();
            } catch (Exception e3) {
                e3.toString();
                e3.printStackTrace();
            }

            // Save server list to cache
            try {
                sqliteDb settings = ConfigManager.settings;
                android.content.SharedPreferences sp = ApplicationManager.appContext
                        .getSharedPreferences("", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Both raw inputs, the server list and the cached details, are kept encrypted with
                // key 1, apart from the fields extracted above.
                edit.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), config)));
                edit.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.cachedUrl)));
                edit.apply();
            } catch (Exception e2) {
                e2.toString();
                e2.printStackTrace();
            }

            // Update main config if needed
            if (ConfigManager.settings.preferences.getInt("", 0) >
                ConfigManager.settings.preferences.getInt("last_file_config", 0)) {
                String key = ConfigManager.connectedActivity.loadConnectionInfo(1);
                String url = "";
                sqliteDb settings = ConfigManager.settings;
                // The first stored URL is used only if it is present and decrypts to a valid URL.
                // Otherwise the second stored value is used if it is non-empty. Either way, the
                // chosen value is still encrypted until the decrypt two lines below.
                if (!settings.preferences.getString("", "").isEmpty() &&
                    android.webkit.URLUtil.isValidUrl(String.valueOf(Obfuscation.decrypt(
                        ConfigManager.connectedActivity.loadConnectionInfo(1),
                        ConfigManager.settings.preferences.getString("", ""))))) {
                    url = ConfigManager.settings.preferences.getString("", "");
                } else if (!ConfigManager.settings.preferences
                        .getString(Obfuscation.decodeName(""), "").isEmpty()) {
                    url = ConfigManager.settings.preferences
                        .getString(Obfuscation.decodeName(""), "");
                }
                url = String.valueOf(Obfuscation.decrypt(key, url));
                AuthRequest authRequest = new AuthRequest(Request.Method.GET, url, ConfigFileListener.instance, ConfigFileErrorListener.instance);
                // Results go to ConfigFileListener and errors to ConfigFileErrorListener. This
                // request is added to a fresh queue, so it does not fire this handler again.
                Volley.newRequestQueue(ApplicationManager.appContext).add(authRequest);
            }

            // Final decision
            if (!mainId.equals(Obfuscation.decodeName("")) &&
                !previousId.equals(mainId) && reDownloadServers &&
                !ConfigManager.settings.preferences.getBoolean("reDownloadServers", false)) {
                // The flag is set before fetching, so the next pass through this handler takes the
                // else branch instead of downloading yet again.
                ConfigManager.settings.setBoolean("reDownloadServers", true);
                ConfigManager.fetchConfig("", true);
            } else {
                if (ConfigManager.progressDialog != null) ConfigManager.progressDialog.dismiss();
                if (MainActivity.progressDialog != null) MainActivity.progressDialog.dismiss();
                int currentDay = ConfigManager.getEpochMinute();
                // The value comes from getEpochMinute, so the success mark records the minute this
                // pass ended.
                ConfigManager.settings.setInt("checkServerContentIsSuccess", currentDay);
                Log.e("checkServersSuccess", "Commit->" + currentDay);
                // MainStartTask runs 4000 ms later on the looper of the thread that created this
                // Handler.
                new Handler().postDelayed(MainStartTask.instance, 4000L);
            }
        }
    }
}
