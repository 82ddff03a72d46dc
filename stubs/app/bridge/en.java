// Stand-in for Google Mobile Ads' internal AdRequest builder (obfuscated name app.bridge.en); d = test devices.
package app.bridge;

import java.util.HashSet;

public class en {
    public final HashSet<String> d = new HashSet<>();
}
