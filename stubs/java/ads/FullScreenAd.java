package ads;

import android.app.Activity;

import adcallbacks.AdLoadListener;

/**
 * STAND-IN for the ad SDK's full-screen ads. A unit id that is not empty loads at once; showing
 * tells the content callback it showed, gives the reward when watched to the end, then tells it
 * the ad was dismissed.
 */
public abstract class FullScreenAd {
    /** Whether the user watches each ad to the end; a test may set it false. */
    public static boolean watchedToEnd = true;
    public ContentCallback contentCallback;

    public static void load(FullScreenAd ad, String adUnitId, AdLoadListener listener) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdLoadFailed(new AdLoadError("no ad unit id"));
        } else {
            listener.onAdLoaded(ad);
        }
    }

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity, RewardEarnedListener listener) {
        if (contentCallback != null) {
            contentCallback.onAdShowed();
        }
        if (listener != null && watchedToEnd) {
            listener.onRewardEarned();
        }
        if (contentCallback != null) {
            contentCallback.onAdDismissed();
        }
    }
}
