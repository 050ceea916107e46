package adcallbacks;

import ads.AdLoadError;

/**
 * STAND-IN for the ad SDK's load callback.
 */
public abstract class AdLoadListener {
    public abstract void onAdLoadFailed(AdLoadError error);

    public abstract void onAdLoaded(Object ad);
}
