package ads;

import adcallbacks.AdLoadListener;
import interstitial.InterstitialAd;
import util.BannerAdHelper;

/**
 * Keeps the loaded interstitial where the screens look for it; a failed load clears it.
 */
public final class InterstitialLoadCallback extends AdLoadListener {
    @Override
    public final void onAdLoadFailed(AdLoadError error) {
        BannerAdHelper.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        BannerAdHelper.interstitialAd = (InterstitialAd) ad;
    }
}
