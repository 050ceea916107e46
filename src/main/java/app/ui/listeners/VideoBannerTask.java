package app.ui.listeners;

import android.view.KeyEvent;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

import util.BannerAdHelper;

/**
 * Kind 0 loads the banner into a VideoActivity and keeps its handle in bannerView. The
 * constructor takes target before kind.
 */
public final class VideoBannerTask implements Runnable {

    public final int kind;
    public final KeyEvent.Callback target;

    public VideoBannerTask(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VideoActivity a = (VideoActivity)target;
                a.bannerView = BannerAdHelper.createBanner(a, a.adViewContainer, a.getWindowManager(),
                        a.appConfig.getBannerId());
        }
    }
}
