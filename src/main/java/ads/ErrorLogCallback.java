package ads;

import de.zenredex.app.mUtils.sqliteDb;

import o2.t_2;

public final class ErrorLogCallback implements o2.p_2.a_2 {
    public static final ErrorLogCallback instance = new ErrorLogCallback();

    // The error is not reported any further.
    @Override
    public final void a(t_2 e) {
        sqliteDb settings = ConfigManager.settings;
        String message = String.valueOf(e);
    }
}
