package coroutines;

import kotlinx.coroutines.scheduling.DefaultScheduler;
import scheduling.SchedulerDispatcher;

/**
 * Holds the default dispatcher, set once during class initialisation.
 */
public final class DispatcherHolder {

    public static final SchedulerDispatcher defaultDispatcher;

    static {
        // Loads the scheduler and its settings before the dispatcher is read
        DefaultScheduler scheduler = DefaultScheduler.INSTANCE;
        int parallelism = SchedulerSettings.parallelism;
        defaultDispatcher = SchedulerDispatcher.INSTANCE;
    }
}
