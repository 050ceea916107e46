/*
 * Shows the loaded rewarded video when the dialog's button is pressed, with a
 * DownloadRewardListener that records the reward on SetWallpaperActivity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import rewarded.RewardedVideoAd;

public final class ShowRewardedAdClickListener implements DialogInterface.OnClickListener {
    public final WallpaperDownloadContentCallback parent;

    public ShowRewardedAdClickListener(WallpaperDownloadContentCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Nothing is shown unless config exists, the video id is non-empty and an ad has finished
        // loading.
        if (parent.activity.appConfig != null && !parent.activity.appConfig.getVideoId().isEmpty()) {
            RewardedVideoAd videoAd = parent.activity.videoAd;
            if (videoAd != null) {
                videoAd.show(parent.activity, new DownloadRewardListener(parent.activity));
            }
        }
    }
}
