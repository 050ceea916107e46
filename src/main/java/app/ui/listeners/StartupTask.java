package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;

import util.BannerAdHelper;

/**
 * A Runnable for deferred jobs, keyed by kind. Kind 0 loads the banner into a ListWallpActivity
 * and keeps the returned handle in bannerView.
 */
public final class StartupTask implements Runnable {
    public final int kind;
    public final Object target;


    public StartupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ListWallpActivity activity = (ListWallpActivity)target;
                activity.bannerView = BannerAdHelper.createBanner(activity, activity.adContainer, activity.getWindowManager(), activity.appConfig.getBannerId());
            }
        }
    }
}
