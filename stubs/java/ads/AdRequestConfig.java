package ads;

/**
 * STAND-IN for the ad SDK's ad request; it carries nothing.
 */
public final class AdRequestConfig {
    public AdRequestConfig(Builder builder) {
    }

    public static final class Builder {
    }
}
