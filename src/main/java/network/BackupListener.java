/*
 * Turns the answer into JSON through ConfigFileListener.plain, so it may arrive plain or
 * encrypted. It reads three fields and stores each one in the settings store, encrypted with the
 * key from loadConnectionInfo(2).
 */
package network;

import com.android.volley.Response;

import org.json.JSONObject;

import ads.ConfigManager;
import security.Obfuscation;

// Answer of the daily backup download: saves the backup server that ServerSelector reads.
public final class BackupListener implements Response.Listener<String> {
    public static final BackupListener instance = new BackupListener();

    @Override
    public final void onResponse(String response) {
        try {
            // All reads come before any setString, so a parse error or missing field throws before
            // anything is saved from a partial answer.
            JSONObject json = new JSONObject(ConfigFileListener.plain(response));
            String key = ConfigManager.connectedActivity.loadConnectionInfo(2);
            String city = json.getString(Obfuscation.decodeName(""));
            String hostname = json.getString(Obfuscation.decodeName(""));
            String username = json.getString(Obfuscation.decodeName(""));
            ConfigManager.settings.setString("", String.valueOf(Obfuscation.encrypt(key, city)));
            ConfigManager.settings.setString("", String.valueOf(Obfuscation.encrypt(key, hostname)));
            ConfigManager.settings.setString("", String.valueOf(Obfuscation.encrypt(key, username)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
