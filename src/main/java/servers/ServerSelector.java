package servers;

import ads.ConfigManager;

// The backup server saved by the daily backup download (network.BackupListener).
public final class ServerSelector {
    public static String getCity() {
        return ConfigManager.settings.preferences.getString("", "");
    }

    public static String getHostname() {
        return ConfigManager.settings.preferences.getString("", "");
    }

    public static String getUsername() {
        return ConfigManager.settings.preferences.getString("", "");
    }
}
