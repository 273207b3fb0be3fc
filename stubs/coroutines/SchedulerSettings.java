// Stand-in for kotlinx.coroutines' scheduler settings (renamed).
package coroutines;

public final class SchedulerSettings {
    public static final int parallelism = Math.max(2, Runtime.getRuntime().availableProcessors());
}
