package platform;

import java.util.Random;

/**
 * Where the platform's source of random numbers comes from.
 */
public abstract class PlatformRandom {
    public abstract Random getRandom();
}
