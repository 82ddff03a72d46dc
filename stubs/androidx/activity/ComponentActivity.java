// Stand-in for AndroidX's ComponentActivity on the platform Activity: j.b() is the back dispatcher's
// fallback, the platform back action (finish), which bypasses an overridden onBackPressed().
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public final BackDispatcher j = new BackDispatcher();

    public class BackDispatcher {
        public void b() {
            ComponentActivity.super.onBackPressed();
        }
    }
}
