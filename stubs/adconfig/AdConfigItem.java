// Stand-in for Google Mobile Ads' mediation configuration entry (held by app.state.ScreenState).
package adconfig;

public class AdConfigItem {
}
