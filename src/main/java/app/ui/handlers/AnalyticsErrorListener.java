/*
 * A shared status listener that turns each report into a string and reads the settings store, then
 * returns without keeping or showing either.
 */
package app.ui.handlers;

import ads.ConfigManager;
import de.zenredex.app.mUtils.sqliteDb;
import sdkinit.StatusListener;
import sdkinit.StatusReport;

public final class AnalyticsErrorListener implements StatusListener {
    public static final AnalyticsErrorListener INSTANCE = new AnalyticsErrorListener();

    @Override
    public final void onStatus(StatusReport executionResult) {
        // Unlike String.valueOf, toString throws a NullPointerException when the report is null.
        executionResult.toString();
        sqliteDb m = ConfigManager.settings;
    }
}
