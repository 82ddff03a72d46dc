// Stand-in for AndroidX's AppCompatActivity (obfuscated i.h_2) on the platform Activity.
package i;

public class h_2 extends androidx.activity.ComponentActivity {
}
