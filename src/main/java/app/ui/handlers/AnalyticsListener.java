/*
 * A shared status listener whose onStatus builds a string from the report, including a null
 * report, and then discards it.
 */
package app.ui.handlers;

import ads.ConfigManager;
import de.zenredex.app.mUtils.sqliteDb;
import sdkinit.StatusListener;
import sdkinit.StatusReport;

public final class AnalyticsListener implements StatusListener {
    public static final AnalyticsListener INSTANCE = new AnalyticsListener();

    @Override
    public final void onStatus(StatusReport report) {
        String.valueOf(report);
        sqliteDb m = ConfigManager.settings;
    }
}
