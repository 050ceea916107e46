package util;

/**
 * STAND-IN for the ad SDK's shared settings, kept in memory.
 */
public final class SharedSettingsStore implements SettingsStore {
    private long pausedAt;
    private int savedCount = -1;

    @Override
    public long getPausedAt() {
        return pausedAt;
    }

    @Override
    public void setPausedAt(long time) {
        pausedAt = time;
    }

    @Override
    public int getSavedCount() {
        return savedCount;
    }

    @Override
    public void setSavedCount(int count) {
        savedCount = count;
    }
}
