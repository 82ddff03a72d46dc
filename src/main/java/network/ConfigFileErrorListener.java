package network;

import android.util.Log;

// The config file could not be fetched; the saved settings stay as they are.
public final class ConfigFileErrorListener implements o2.p_2.a_2 {
    public static final ConfigFileErrorListener instance = new ConfigFileErrorListener();

    @Override
    public final void a(o2.t_2 error) {
        Log.e("ConfigFile", String.valueOf(error));
    }
}
