/*
 * Loads through the shared FullScreenAd path, and the one-argument show passes null as its second
 * argument.
 */
package interstitial;

import android.app.Activity;
import android.content.Context;

import adcallbacks.AdLoadListener;
import ads.AdRequestConfig;
import ads.FullScreenAd;

/**
 * STAND-IN for the ad SDK's interstitial ad; see FullScreenAd.
 */
public final class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequestConfig request, AdLoadListener listener) {
        FullScreenAd.load(new InterstitialAd(), adUnitId, listener);
    }

    public void show(Activity activity) {
        show(activity, null);
    }
}
