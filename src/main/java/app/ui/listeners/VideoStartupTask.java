package app.ui.listeners;

import android.view.KeyEvent;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

import util.BannerAdHelper;

/**
 * Kind 0 loads the banner into a VideoActivity and keeps its handle in adLifecycle. Any other kind
 * calls h() on a d_2 target. The constructor takes target before kind.
 */
public final class VideoStartupTask implements Runnable {

    public final int kind;
    public final KeyEvent.Callback target;

    public VideoStartupTask(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((com.google.android.material.timepicker.d_2) target).h();
                break;
            case 0:
                VideoActivity a = (VideoActivity)target;
                a.adLifecycle = BannerAdHelper.loadBanner(a, a.adViewContainer, a.getWindowManager(),
                        a.appConfig.getBannerId());
        }
    }
}
