package internal;

/**
 * STAND-IN for the ad SDK's runtime; its clock is the system's.
 */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final Object clock = new Object();
}
