// Stand-in for Kotlin's internal kotlin.random.AbstractPlatformRandom.
package platform;

public abstract class RandomBase {
    public abstract java.util.Random createRandom();
}
