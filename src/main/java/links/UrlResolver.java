package links;

import ads.ConfigManager;
import de.zenredex.app.activity.ConnectedSuccessActivity;
import security.Obfuscation;

// The app's one address resolver: the stored server address, decrypted with key n, plus the path.
public final class UrlResolver {
    public static String resolve(ConnectedSuccessActivity activity, int n, String path) {
        return String.valueOf(Obfuscation.decrypt(activity.loadConnectionInfo(n), ConfigManager.getPrimaryUrl())) + path;
    }
}
