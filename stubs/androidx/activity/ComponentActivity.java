// Stand-in for AndroidX's ComponentActivity on the platform Activity: with no callbacks, its back
// dispatcher does the platform back action (finish), which bypasses an overridden onBackPressed().
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public class OnBackPressedDispatcher {
        public void onBackPressed() {
            ComponentActivity.super.onBackPressed();
        }
    }
}
