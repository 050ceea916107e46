package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;

import util.BannerAdHelper;

/**
 * A Runnable shared by two deferred jobs. Kind 0 loads the banner into a ListWallpActivity and
 * keeps the returned handle in adLifecycle. Any other kind calls z() on an f4.f0_2 target.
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
            default: {
                f4.f0_2 instance = (f4.f0_2)target;
                instance.z();
                break;
            }
            case 0: {
                ListWallpActivity l = (ListWallpActivity)target;
                l.adLifecycle = BannerAdHelper.loadBanner(l, l.adViewContainer, l.getWindowManager(), l.appConfig.getBannerId());
            }
        }
    }
}
