// Stand-in for Material's color attribute resolver: the attribute's colour in the context's theme.
package colors;

import android.content.Context;
import android.util.TypedValue;

public class ColorAttrs {
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultColor;
    }
}
