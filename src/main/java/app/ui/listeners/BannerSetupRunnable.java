/*
 * Builds the activity's banner ad when run, passing its ad container, window manager and the
 * banner id from appConfig, and keeps the result in activity.adView; appConfig must be set before
 * this runs.
 */
package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

import util.BannerAdHelper;

public final class BannerSetupRunnable implements Runnable {
    public final SetWallpaperActivity activity;

    public BannerSetupRunnable(SetWallpaperActivity setWallpaperActivity) {
        this.activity = setWallpaperActivity;
    }

    public final void run() {

        activity.adView = BannerAdHelper.createBanner(activity, activity.adViewContainer,
                activity.getWindowManager(), activity.appConfig.getBannerId());
    }
}
