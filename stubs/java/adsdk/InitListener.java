package adsdk;

/**
 * STAND-IN for the ad SDK's start listener.
 */
public interface InitListener {
    void onInitialized();
}
