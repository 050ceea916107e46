package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

/**
 * Load result for the ad requested in SetWallpaperDownloadDialog. A load error is ignored, so
 * rewardedAd keeps its previous value.
 */
public final class SetWallpaperLoadCallback extends p5.b_2 {

    public final SetWallpaperActivity activity;

    public SetWallpaperLoadCallback(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(f5.j_2 loadAdError) {
        // do nothing
    }

    @Override
    public final void k(Object o) {
        // The loaded object must be an x5.a_2. It gets a SetWallpaperFailedDialog through c.
        activity.rewardedAd= (x5.a_2) o;
        activity.rewardedAd.c(new SetWallpaperFailedDialog(this));
    }
}
