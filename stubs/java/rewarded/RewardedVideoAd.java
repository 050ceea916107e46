package rewarded;

import android.content.Context;

import adcallbacks.AdLoadListener;
import ads.AdRequestConfig;
import ads.FullScreenAd;

/**
 * STAND-IN for the ad SDK's rewarded ad; see FullScreenAd.
 */
public final class RewardedVideoAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequestConfig request, AdLoadListener listener) {
        FullScreenAd.load(new RewardedVideoAd(), adUnitId, listener);
    }
}
