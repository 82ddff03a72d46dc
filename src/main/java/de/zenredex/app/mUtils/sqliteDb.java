package de.zenredex.app.mUtils;

import android.content.Context;
import android.content.SharedPreferences;

// The app's settings store: the package's default preferences file, each change committed at once.
public class sqliteDb {
    public final Preferences preferences;

    public sqliteDb(Context context) {
        preferences = new Preferences(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    public void setInt(String key, int value) {
        preferences.shared.edit().putInt(key, value).commit();
    }

    public void setString(String key, String value) {
        preferences.shared.edit().putString(key, value).commit();
    }

    public void setBoolean(String key, boolean value) {
        preferences.shared.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    // Reads of the store. The hidden key names stand blank here, so values of several types can share
    // one key: a value stored as another type reads as the default.
    public static class Preferences {
        public final SharedPreferences shared;

        public Preferences(SharedPreferences shared) {
            this.shared = shared;
        }

        public int getInt(String key, int defaultValue) {
            Object value = shared.getAll().get(key);
            return value instanceof Integer ? (Integer) value : defaultValue;
        }

        public String getString(String key, String defaultValue) {
            Object value = shared.getAll().get(key);
            return value instanceof String ? (String) value : defaultValue;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            Object value = shared.getAll().get(key);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }
    }
}
