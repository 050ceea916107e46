/*
 * Receives the result of loading a rewarded interstitial for VideoActivity.
 */
package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

import adcallbacks.AdLoadListener;
import ads.AdLoadError;
import rewardedinterstitial.RewardedInterstitial;

public final class VideoRewardedLoadCallback extends AdLoadListener {
    public final VideoActivity activity;

    public VideoRewardedLoadCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoadFailed(AdLoadError error) {
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // It stores the loaded ad on the activity and attaches a VideoDownloadContentCallback that
        // reaches the activity through this object.
        RewardedInterstitial rewardedAd = (RewardedInterstitial) ad;
        this.activity.rewardedAd = rewardedAd;
        rewardedAd.setContentCallback(new VideoDownloadContentCallback(this));
    }
}
