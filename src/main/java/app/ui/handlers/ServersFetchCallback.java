package app.ui.handlers;

import android.util.Base64;
import android.widget.Toast;

import ads.ConfigManager;
import security.Obfuscation;
import de.zenredex.app.activity.ServersListActivityPro;
import network.ResponseCallbacks;
import network.ResponseResult;

import java.util.Objects;

/**
 * Receives the fetched server list. The int constructor argument is not kept.
 */
public final class ServersFetchCallback implements ResponseCallbacks.Listener, ResponseCallbacks.ResultListener {
    public final ServersListActivityPro.ServerRequester owner;

    public ServersFetchCallback(ServersListActivityPro.ServerRequester owner, int signIn) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResponseResult response) {
        Toast.makeText(this.owner.activity, "Refresh Servers Success!", 0).show();
    }

    @Override
    public void onResponse(Object response) {
        ServersListActivityPro.ServerRequester owner = this.owner;
        // The response must be a String; this cast sits outside the try, so a wrong type is not
        // caught.
        String str2 = (String) response;
        Objects.requireNonNull(owner);
        ServersListActivityPro captured;
        try {
            captured = owner.activity;
            String loadConnectionInfo = ConfigManager.connectedActivity.loadConnectionInfo(1);
            // Decrypts with loadConnectionInfo(1), then Base64-decodes with flag 0 (DEFAULT). On
            // any failure the error is logged and freeServersJson keeps its old value.
            captured.freeServersJson = new String(Base64.decode(String.valueOf(Obfuscation.decrypt(loadConnectionInfo, str2)), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
