package c1;

import de.zenredex.app.activity.ConnectedSuccessActivity;
import links.UrlResolver;

public final class h_2 {
    public static String a(ConnectedSuccessActivity activity, int n, String path) {
        return UrlResolver.resolve(activity, n, path);
    }
}
