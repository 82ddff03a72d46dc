package ads;

import de.zenredex.app.mUtils.AppOpenManager;

import i4.a_2;
import i4.j_2;

public class AppOpenCallback extends j_2 {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void c(final a_2 adError) {
        // Called when fullscreen content failed to show.
    }

    @Override
    public void d() {
        // Marks the app-open ad as showing.
        manager.isShowingAd = true;
    }

    @Override
    public void a() {
        // Counts today's app-open ad clicks; the counter restarts on a new day.
        int day = ConfigManager.getEpochDay();
        if(ConfigManager.settings.preferences.getInt("current_day_ad_adopen", 0) != day){
            ConfigManager.settings.setInt("adopen_clicks", 0);
        }
        ConfigManager.settings.setInt("adopen_clicks", ConfigManager.settings.preferences.getInt("adopen_clicks", 0) + 1);
        ConfigManager.settings.setInt("current_day_ad_adopen", day);
        String.valueOf(ConfigManager.settings.preferences.getInt("adopen_clicks", 0));
    }

    @Override
    public void b() {
        // Called when fullscreen content is dismissed.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
    }
}
