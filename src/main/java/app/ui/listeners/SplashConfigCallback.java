/*
 * Saves the fetched AppConfig in the local database before leaving the splash screen.
 */
package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SplashActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;

/**
 * Result of the splash config fetch. On success, failure or an empty body alike, the splash starts
 * myIntent and finishes.
 */
public final class SplashConfigCallback implements retrofit2.Callback<AppConfig> {

    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(retrofit2.Call<AppConfig> call, retrofit2.Response<AppConfig> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // deleteAll before insertOrReplace leaves only the new config in the table. A
                // failed status or null body skips both calls and keeps the previously stored
                // config.
                activity.configManager.daoSession.getAppConfigDao().deleteAll();
                activity.configManager.daoSession.getAppConfigDao().insertOrReplace(response.body());
            }
        }
        // Runs only after the database write above has returned, and is reached on every
        // onResponse path.
        activity.startActivity(activity.myIntent);
        activity.finish();
    }

    @Override
    public final void onFailure(retrofit2.Call<AppConfig> call, Throwable t) {
        activity.startActivity(activity.myIntent);
        activity.finish();
    }
}
