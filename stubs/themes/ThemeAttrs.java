// Stand-in for Material's theme attribute resolver: the attribute's boolean in the context's theme.
package themes;

import android.content.Context;
import android.util.TypedValue;

public class ThemeAttrs {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data != 0 : defaultValue;
    }
}
