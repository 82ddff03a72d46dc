package helpers;

import android.util.Base64;

import ads.ConfigManager;
import de.zenredex.app.activity.ServersListActivityPro;
import network.ResponseCallbacks;
import security.Obfuscation;

// Receives the pro server list, decrypted and Base64-decoded as ServersFetchCallback does the free one.
public final class ServersResponseListener implements ResponseCallbacks.Listener {
    public final ServersListActivityPro.ServerRequester owner;

    public ServersResponseListener(ServersListActivityPro.ServerRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        try {
            owner.activity.proServersJson = new String(Base64.decode(String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), str)), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
