// Stand-in for AndroidX's AppCompatActivity on the platform Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends androidx.activity.ComponentActivity {
}
