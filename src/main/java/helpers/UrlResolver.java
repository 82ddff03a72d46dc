package helpers;

import de.zenredex.app.activity.ConnectedSuccessActivity;

public final class UrlResolver {
    public static String resolve(ConnectedSuccessActivity activity, int n, String path) {
        return links.UrlResolver.resolve(activity, n, path);
    }
}
