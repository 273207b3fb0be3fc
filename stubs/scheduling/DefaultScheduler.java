// Stand-in for kotlinx.coroutines' DefaultScheduler.
package scheduling;

public final class DefaultScheduler {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();
}
