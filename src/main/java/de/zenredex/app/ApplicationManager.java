/*
 * Sets up app-wide state when the process starts: the application context and package name go into
 * static fields, the settings store is created, and the app-open ad manager is registered to watch
 * every activity's lifecycle.
 */
package de.zenredex.app;

import android.app.Application;
import android.content.Context;

import ads.ConfigManager;
import de.zenredex.app.mUtils.AppOpenManager;
import de.zenredex.app.mUtils.sqliteDb;

public class ApplicationManager extends Application {
    public static Context appContext;
    public static String packageName;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        packageName = getPackageName();
        ConfigManager.settings = new sqliteDb(this);
        registerActivityLifecycleCallbacks(new AppOpenManager(this));
    }
}
