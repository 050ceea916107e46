package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

import ads.RewardEarnedListener;

public final class SetWallpaperRewardListener implements RewardEarnedListener {
    public final SetWallpaperActivity activity;

    public SetWallpaperRewardListener(SetWallpaperActivity setWallpaperActivity) {
        this.activity = setWallpaperActivity;
    }

    /**
     * Runs when a reward is earned, not on dismissal. It sets wallpaperRewardEarned and drops
     * rewardedAd so the same ad is not reused.
     */
    @Override
    public final void onRewardEarned() {
        SetWallpaperActivity setWallpaperActivity = this.activity;
        setWallpaperActivity.wallpaperRewardEarned = true;
        setWallpaperActivity.rewardedAd = null;
    }
}
