/*
 * Handles the encrypted server-list response by decrypting it with key 1 and decoding the Base64
 * result into JSON. From that JSON it reads two URLs, falling back to ConfigManager's built-in
 * ones when they are missing or equal to a sentinel. It then requests the server list from the
 * tertiary URL, or from a resolved address when Wi-Fi is usable. It registers ServerConfigHandler
 * on the same queue, so the decrypted text is processed once requests on that queue finish.
 */
package ads;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import security.Obfuscation;

import de.zenredex.app.ApplicationManager;

import listeners.RequestErrorListener;

import network.ServerListUrlListener;
import links.UrlResolver;

import org.json.JSONObject;

public final class ServerListResponseCallback implements Response.Listener<String> {
    public final boolean forceReload;

    public ServerListResponseCallback(boolean forceReload) {
        this.forceReload = forceReload;
    }

    @Override
    public final void onResponse(String encryptedConfig) {
        boolean forceReload = this.forceReload;
        String decryptedConfig = encryptedConfig;
        // If decryption or decoding fails, a new fetchConfig starts. decryptedConfig keeps the raw
        // response, and processing continues with it.
        try {
            String b64 = String.valueOf(Obfuscation.decrypt(
                    ConfigManager.connectedActivity.loadConnectionInfo(1), encryptedConfig));

            decryptedConfig = new String(Base64.decode(b64, Base64.DEFAULT));
        } catch (Exception e) {
            ConfigManager.fetchConfig("", true);
            e.printStackTrace();
        }

        RequestQueue requestQueue = Volley.newRequestQueue(ApplicationManager.appContext);
        // Clearing the cache keeps the GET below from being answered with an earlier stored
        // response.
        requestQueue.getCache().clear();
        JSONObject jsonObject = null;
        try {
            // Text that is not JSON leaves jsonObject null, which selects the built-in URLs below.
            jsonObject = new JSONObject(decryptedConfig);
        } catch (Exception ignored) {}

        // Fall back to the built-in addresses when the response gives none
        String tertiaryBaseUrl, secondaryServerListUrl;
        if (jsonObject == null) {
            tertiaryBaseUrl = String.valueOf(Obfuscation.decrypt(
                    ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.getTertiaryUrl()));
            secondaryServerListUrl = String.valueOf(Obfuscation.decrypt(
                    ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.getPrimaryUrl()));
        } else {
            try {
                tertiaryBaseUrl = jsonObject.getString(Obfuscation.decodeName(""));
                secondaryServerListUrl = jsonObject.getString(Obfuscation.decodeName(""));
                // A field equal to the decoded sentinel counts as absent and is replaced by the
                // built-in URL. A missing field throws and falls back to both built-in URLs.
                if (tertiaryBaseUrl.equals(Obfuscation.decodeName(""))) {
                    tertiaryBaseUrl = String.valueOf(Obfuscation.decrypt(
                            ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.getTertiaryUrl()));
                }
                if (secondaryServerListUrl.equals(Obfuscation.decodeName(""))) {
                    secondaryServerListUrl = String.valueOf(Obfuscation.decrypt(
                            ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.getPrimaryUrl()));
                }
            } catch (Exception e) {
                tertiaryBaseUrl = String.valueOf(Obfuscation.decrypt(
                        ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.getTertiaryUrl()));
                secondaryServerListUrl = String.valueOf(Obfuscation.decrypt(
                        ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.getPrimaryUrl()));
                e.printStackTrace();
            }
        }

        String finalUrl = ConfigManager.isWifiUsable()
                ? UrlResolver.resolve(ConfigManager.connectedActivity, 1, "")
                : tertiaryBaseUrl;

        StringRequest signedRequest = new StringRequest(
                Request.Method.GET,
                finalUrl,
                new ServerListUrlListener(secondaryServerListUrl, 1),
                RequestErrorListener.instance
        );

        requestQueue.add(signedRequest);
        // The handler receives the decrypted text, the reload flag and the tertiary URL, which it
        // treats as the last server id. It runs for each finished request on this queue, not only
        // the one just added.
        requestQueue.addRequestFinishedListener(new ServerConfigHandler(decryptedConfig, forceReload, tertiaryBaseUrl));
    }
}
