package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

import adcallbacks.AdLoadListener;
import ads.AdLoadError;
import rewarded.RewardedVideoAd;

public final class SetWallpaperAdLoadCallback extends AdLoadListener {
    public final SetWallpaperActivity activity;

    public SetWallpaperAdLoadCallback(SetWallpaperActivity setWallpaperActivity) {
        this.activity = setWallpaperActivity;
    }

    @Override
    public final void onAdLoadFailed(AdLoadError error) {
        this.activity.videoAd = null;
    }

    /**
     * Stores the loaded rewarded ad on the activity and gives it a
     * WallpaperDownloadContentCallback, which reacts when the ad is dismissed.
     */
    @Override
    public final void onAdLoaded(Object obj) {
        RewardedVideoAd videoAd = (RewardedVideoAd) obj;
        activity.videoAd = videoAd;
        // The null check guards against a null ad object, which is stored as-is without a
        // callback.
        if (videoAd != null) {
            videoAd.setContentCallback(new WallpaperDownloadContentCallback(activity));
        }
    }
}
