/*
 * Marks that the user earned the download reward on SetWallpaperActivity and drops the ad that was
 * just used, so the same ad is not shown again.
 */
package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

import ads.RewardEarnedListener;

public final class DownloadRewardListener implements RewardEarnedListener {
    public final SetWallpaperActivity activity;

    public DownloadRewardListener(SetWallpaperActivity setWallpaperActivity) {
        this.activity = setWallpaperActivity;
    }

    @Override
    public final void onRewardEarned() {
        activity.downloadRewardEarned = true;
        activity.videoAd = null;
    }
}
