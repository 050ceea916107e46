package ads;

/**
 * STAND-IN for the ad SDK's full-screen content callback; every event does nothing unless
 * overridden.
 */
public abstract class ContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdShowFailed() {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
