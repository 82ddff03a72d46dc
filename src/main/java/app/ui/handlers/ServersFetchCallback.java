/*
 * Receives the text of a server-list request for ServerRequester. On success it decodes the text
 * into the activity's free server JSON; on error it shows a short toast.
 */
package app.ui.handlers;

import android.util.Base64;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ads.ConfigManager;
import security.Obfuscation;
import de.zenredex.app.activity.ServersListActivityPro;

import java.util.Objects;

public final class ServersFetchCallback implements Response.Listener<String>, Response.ErrorListener {
    public final ServersListActivityPro.ServerRequester owner;

    /**
     * The tag argument is not kept, and one instance serves both the success callback and the
     * error callback.
     */
    public ServersFetchCallback(ServersListActivityPro.ServerRequester owner, int tag) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast is the only reaction to an error; freeServersJson is left unchanged.
        Toast.makeText(this.owner.activity, "Refresh Servers Success!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        ServersListActivityPro.ServerRequester owner = this.owner;
        Objects.requireNonNull(owner);
        ServersListActivityPro captured;
        try {
            captured = owner.activity;
            // new String on the decoded bytes uses the platform default charset, which is UTF-8 on
            // Android.
            String loadConnectionInfo = ConfigManager.connectedActivity.loadConnectionInfo(1);
            // Decrypts with loadConnectionInfo(1), then Base64-decodes. On
            // any failure the error is logged and freeServersJson keeps its old value.
            captured.freeServersJson = new String(Base64.decode(String.valueOf(Obfuscation.decrypt(loadConnectionInfo, response)), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
