package app.ui.listeners;

import android.app.AlertDialog;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

import ads.AdRequestConfig;
import ads.ContentCallback;
import rewardedinterstitial.RewardedInterstitial;

/**
 * Content callback attached to each loaded rewarded interstitial by VideoRewardedLoadCallback; it
 * reaches the activity through that callback.
 */
public final class VideoDownloadContentCallback extends ContentCallback {
    public final VideoRewardedLoadCallback holder;

    public VideoDownloadContentCallback(VideoRewardedLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdDismissed() {

        VideoActivity activity = holder.activity;
        // Once downloadRewardEarned is set, the download starts at once, with no dialog and no new
        // ad load.
        if (activity.downloadRewardEarned) {
            activity.startDownload();
        } else {
            // A dialog on a finishing activity has no usable window, so it is skipped.
            if (!activity.isFinishing()) {
                new AlertDialog.Builder(activity)
                        .setIcon(R.drawable.ic_failed)
                        .setTitle(activity.getString(R.string.download_failed))
                        .setMessage(activity.getString(R.string.watch_video_download))
                        .setNegativeButton(R.string.close, null)
                        .setPositiveButton(activity.getString(R.string.btn_down), new PermissionRetryListener(this))
                        .create()
                        .show();
            }
            // A new ad loads only when config exists and the ad id is non-empty. Its callback
            // attaches another VideoDownloadContentCallback, so this cycle repeats for each loaded ad.
            if (activity.appConfig != null && !activity.appConfig.getRewardedInterstitialAd().isEmpty()) {
                RewardedInterstitial.load(activity, activity.appConfig.getRewardedInterstitialAd(),
                        new AdRequestConfig(new AdRequestConfig.Builder()), new VideoRewardedLoadCallback(activity));
            }
        }
    }

    @Override
    public final void onAdShowFailed() {
    }

    @Override
    public final void onAdShowed() {
    }

}
