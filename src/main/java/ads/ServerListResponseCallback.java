package ads;

import android.util.Base64;

import security.Obfuscation;

import de.zenredex.app.ApplicationManager;

import listeners.RequestErrorListener;

import network.ServerListUrlListener;
import network.UrlHelper;

import o2.o_2;

import org.json.JSONObject;

import p2.d_2;
import p2.j_2;
import p2.l_2;

public final class ServerListResponseCallback implements o2.p_2.b_2 {
    public final boolean forceReload;

    public ServerListResponseCallback(boolean forceReload) {
        this.forceReload = forceReload;
    }

    @Override
    public final void b(Object response) {
        boolean forceReload = this.forceReload;
        String encryptedConfig = (String) response;
        String decryptedConfig = encryptedConfig;
        try {
            String b64 = String.valueOf(Obfuscation.decrypt(
                    ConfigManager.connectedActivity.loadConnectionInfo(1), encryptedConfig));

            decryptedConfig = new String(Base64.decode(b64, 0));
        } catch (Exception e) {
            ConfigManager.fetchConfig("", true);
            e.printStackTrace();
        }

        o_2 requestQueue = l_2.a(ApplicationManager.appContext);
        ((d_2) requestQueue.e).a();
        JSONObject jsonObject = null;
        try {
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
                ? UrlHelper.buildUrl(ConfigManager.connectedActivity, 1, "")
                : tertiaryBaseUrl;

        j_2 signedRequest = new j_2(
                0,
                finalUrl,
                new ServerListUrlListener(secondaryServerListUrl, 1),
                RequestErrorListener.instance
        );

        requestQueue.a(signedRequest);
        requestQueue.b(new ServerConfigHandler(decryptedConfig, forceReload, tertiaryBaseUrl));
    }
}
