package util;

/**
 * STAND-IN for the ad SDK's settings: when the app last paused and the count saved then.
 */
public interface SettingsStore {
    long getPausedAt();

    void setPausedAt(long time);

    int getSavedCount();

    void setSavedCount(int count);
}
