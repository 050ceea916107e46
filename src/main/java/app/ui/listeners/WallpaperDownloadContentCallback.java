/*
 * Handles the end of the rewarded video shown before a wallpaper download. When the ad closes
 * without the reward, it loads a new video ad into SetWallpaperAdLoadCallback and shows a failure
 * dialog whose button retries through ShowRewardedAdClickListener. When the reward is earned, the
 * wallpaper is downloaded.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import ads.AdRequestConfig;
import ads.ContentCallback;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

import rewarded.RewardedVideoAd;

/**
 * Ad content callback for the video ad opened from SetWallpaperActivity. Only onAdDismissed and
 * onAdShowFailed do anything; the others are left empty on purpose.
 */
public final class WallpaperDownloadContentCallback extends ContentCallback {

    public final SetWallpaperActivity activity;

    public WallpaperDownloadContentCallback(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        // Cleared on every dismissal, so the activity holds no ad that has already been shown
        // until a new one loads.
        activity.videoAd = null;
        if (!activity.downloadRewardEarned) {
            // The reload starts before the dialog appears, so a new ad is already on its way when
            // the user taps the retry button.
            AdRequestConfig adRequest = new AdRequestConfig(new AdRequestConfig.Builder());
            RewardedVideoAd.load(activity, activity.appConfig.getVideoId(), adRequest,
                    new SetWallpaperAdLoadCallback(activity));
            // Only the dialog depends on this check; the reload above still happens while the
            // activity is finishing.
            if (!activity.isFinishing()) {
                new AlertDialog.Builder(activity)
                        .setIcon(R.drawable.ic_failed)
                        .setTitle(activity.getString(R.string.download_failed))
                        .setMessage(R.string.watch_video_download)
                        .setNegativeButton(R.string.close, null)
                        .setPositiveButton(activity.getString(R.string.btn_down),
                                new ShowRewardedAdClickListener(this)).create().show();
            }
        } else {
            activity.downloadWallpaper();
        }
    }

    @Override
    public final void onAdClicked() {
        // do nothing
    }

    @Override
    public final void onAdShowFailed() {
        // A failed show clears videoAd too, but it loads no replacement and shows no dialog.
        activity.videoAd = null;
    }

    @Override
    public final void onAdImpression() {
        // do nothing
    }

    @Override
    public final void onAdShowed() {
        // do nothing
    }
}
