/*
 * Dialog button listener that opens the stored url through an Intent started from the application
 * context, optionally limited to one package, and then finishes the stored activity.
 */
package ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import de.zenredex.app.ApplicationManager;

import security.Obfuscation;

public final class IntentClickListener implements DialogInterface.OnClickListener {
    public final String url;
    public final String packageName;
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        String url = this.url;
        String packageName = this.packageName;
        Activity activity = this.activity;
        try {
            Intent intent = new Intent(Obfuscation.decode(""));
            intent.setData(Uri.parse(url));
            // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity
            // from a non-activity context. The later setFlags call replaces this value rather than
            // adding to it.
            intent.setFlags(0x10000000);
            // An empty package name leaves the intent open to any matching app.
            if (!packageName.isEmpty()) intent.setPackage(packageName);
            intent.setFlags(Integer.parseInt(Obfuscation.decode("")));
            ApplicationManager.appContext.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IntentClickListener(String url, String packageName, Activity activity) {
        this.url = url;
        this.packageName = packageName;
        this.activity = activity;
    }
}
