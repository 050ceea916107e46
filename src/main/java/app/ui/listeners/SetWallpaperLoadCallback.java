package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

import adcallbacks.AdLoadListener;
import ads.AdLoadError;
import rewardedinterstitial.RewardedInterstitial;

/**
 * Load result for the rewarded interstitial requested by SetWallpaperActivity. A load error is
 * ignored, so rewardedAd keeps its previous value.
 */
public final class SetWallpaperLoadCallback extends AdLoadListener {

    public final SetWallpaperActivity activity;

    public SetWallpaperLoadCallback(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoadFailed(AdLoadError loadAdError) {
        // do nothing
    }

    @Override
    public final void onAdLoaded(Object o) {
        // The loaded object must be a RewardedInterstitial. It gets a SetWallpaperContentCallback as its
        // content callback.
        activity.rewardedAd= (RewardedInterstitial) o;
        activity.rewardedAd.setContentCallback(new SetWallpaperContentCallback(this));
    }
}
