/*
 * Supplies Kotlin's platform random with the calling thread's ThreadLocalRandom, so each thread
 * draws from its own generator.
 */
package util.random;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        return ThreadLocalRandom.current();
    }

    public ThreadLocalRandomProvider() {
    }
}
