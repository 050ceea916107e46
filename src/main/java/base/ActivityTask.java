package base;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;

import util.BannerAdHelper;

/**
 * Posted by MainActivity once its views are attached: puts the banner into its container.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        MainActivity activity = (MainActivity) target;
        activity.bannerView = BannerAdHelper.createBanner(activity, activity.adContainer,
                activity.getWindowManager(), activity.appConfig.getBannerId());
    }
}
