/*
 * Supplies the calling thread's ThreadLocalRandom as the PlatformRandom source, so threads never
 * share one Random instance.
 */
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import platform.PlatformRandom;

public final class ThreadLocalRandomProvider extends PlatformRandom {
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
