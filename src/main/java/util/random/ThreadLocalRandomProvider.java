package util.random;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import platform.RandomBase;

/**
 * Supplies the current thread's ThreadLocalRandom as the Random instance.
 */
public final class ThreadLocalRandomProvider extends RandomBase {
    @Override
    public final Random createRandom() {
        // Each call returns the generator bound to the calling thread, so it should stay on that
        // thread.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    public ThreadLocalRandomProvider() {
    }
}
