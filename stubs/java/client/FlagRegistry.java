package client;

import java.util.HashMap;

/**
 * STAND-IN for the ad SDK's flag values, by flag.
 */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final HashMap<Object, Object> values = new HashMap<>();
}
