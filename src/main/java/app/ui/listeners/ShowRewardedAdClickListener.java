package app.ui.listeners;

import android.content.DialogInterface;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

import rewarded.RewardedVideoAd;

public final class ShowRewardedAdClickListener implements DialogInterface.OnClickListener {
    public final SetWallpaperDownloadDialog parent;

    public ShowRewardedAdClickListener(SetWallpaperDownloadDialog setWallpaperDownloadDialog) {
        parent = setWallpaperDownloadDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SetWallpaperActivity setWallpaperActivity = parent.activity;
        int flag = SetWallpaperActivity.defaultFlag;
        // The ad shows only when config has a non-empty video id and an ad has loaded. Otherwise
        // the tap just closes the dialog without any download or reward.
        if (setWallpaperActivity.appConfig != null && !setWallpaperActivity.appConfig.getVideoId().isEmpty()) {
            RewardedVideoAd videoAd = setWallpaperActivity.videoAd;
            if (videoAd != null) {
                videoAd.show(setWallpaperActivity, new RewardAdDismissListener(setWallpaperActivity));
            }
        }
    }
}
