package adsdk;

import android.content.Context;

/**
 * STAND-IN for the ad SDK, which is not rebuilt here: starting it only tells the listener.
 */
public final class AdsSdk {
    public static void initialize(Context context, InitListener listener) {
        listener.onInitialized();
    }
}
