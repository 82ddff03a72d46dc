package connection;

import android.content.Context;
import android.content.SharedPreferences;

import ads.ConfigManager;
import de.zenredex.app.activity.MainActivity;
import security.Obfuscation;

// Connects to the backup server: it becomes the current server, stored as a picked one is, and the VPN starts.
public final class ServerConnector {
    public static void connect(MainActivity activity, String city, String country, String hostname, String username) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("", Context.MODE_PRIVATE).edit();
        editor.putString("", Obfuscation.encodeValue(city));
        editor.putString("", Obfuscation.encodeValue(country));
        editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(2), hostname)));
        editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), username)));
        editor.commit();
        activity.startVpn();
    }
}
