/*
 * Reads the elevation overlay flag and three colors from the context's theme once, along with the
 * display density, and stores them in final fields. Each attribute is resolved with a fallback of
 * false or 0.
 */
package app.theme;

import android.content.Context;

import colors.ColorAttrs;
import de.zenredex.app.R;

import themes.ThemeAttrs;

public class ElevationOverlayParams {

    public static final int ELEVATION_SCALE = (int) Math.round(51 * 0.1); // 5.1 -> 5
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayParams(Context context) {
        this.enabled = ThemeAttrs.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ColorAttrs.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ColorAttrs.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ColorAttrs.resolveColor(context, R.attr.colorSurface, 0);
        // This is pixels per dp for the display; for example, at 2.0 one dp spans 2 px.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
