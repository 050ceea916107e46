package rewardedinterstitial;

import android.content.Context;

import adcallbacks.AdLoadListener;
import ads.AdRequestConfig;
import ads.FullScreenAd;

/**
 * STAND-IN for the ad SDK's rewarded interstitial ad; see FullScreenAd.
 */
public final class RewardedInterstitial extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequestConfig request, AdLoadListener listener) {
        FullScreenAd.load(new RewardedInterstitial(), adUnitId, listener);
    }
}
