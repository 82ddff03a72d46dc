package de.zenredex.app.mUtils;

import android.content.Context;
import android.content.SharedPreferences;

// The app's settings store: the package's default preferences file, each change committed at once.
public class sqliteDb {
    public final SharedPreferences preferences;

    public sqliteDb(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }
}
