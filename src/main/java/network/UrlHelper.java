package network;

import de.zenredex.app.activity.ConnectedSuccessActivity;
import links.UrlResolver;

public final class UrlHelper {
    public static String buildUrl(ConnectedSuccessActivity activity, int n, String path) {
        return UrlResolver.resolve(activity, n, path);
    }
}
