package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SplashActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;
import database.ConfigManager;

/**
 * Result of the splash config fetch. On success, failure or an empty body alike, the splash starts
 * launchIntent and finishes.
 */
public final class SplashConfigCallback implements gb.d_2<AppConfig> {

    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(gb.b_2<AppConfig> call, gb.d0_2<AppConfig> response) {
        if (response.a()) {
            if (response.b != null) {
                ConfigManager configManager = activity.appConfigLoader;
                AppConfig config = response.b;
                // deleteAll runs before the insert so exactly one AppConfig row is kept. A failed
                // or empty response leaves the stored config unchanged.
                configManager.daoSession.getAppConfigDao().deleteAll();
                configManager.daoSession.getAppConfigDao().insertOrReplace(config);
            }
        }
        activity.startActivity(activity.launchIntent);
        activity.finish();
    }

    @Override
    public final void a(gb.b_2<AppConfig> call, Throwable t) {
        activity.startActivity(activity.launchIntent);
        activity.finish();
    }
}
