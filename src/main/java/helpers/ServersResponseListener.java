/*
 * Turns the pro server list answer into plain JSON text and stores it in the owning activity's
 * proServersJson. It decrypts with the key from loadConnectionInfo(1), then Base64-decodes. A
 * failure at any step is only logged and leaves the earlier value in place.
 */
package helpers;

import android.util.Base64;

import com.android.volley.Response;

import ads.ConfigManager;
import de.zenredex.app.activity.ServersListActivityPro;
import security.Obfuscation;

// Receives the pro server list, decrypted and Base64-decoded as ServersFetchCallback does the free one.
public final class ServersResponseListener implements Response.Listener<String> {
    public final ServersListActivityPro.ServerRequester owner;

    public ServersResponseListener(ServersListActivityPro.ServerRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        try {
            owner.activity.proServersJson = new String(Base64.decode(String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), response)), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
