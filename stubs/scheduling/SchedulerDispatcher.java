// Stand-in for kotlinx.coroutines' default scheduler dispatcher (renamed).
package scheduling;

public final class SchedulerDispatcher {
    public static final SchedulerDispatcher INSTANCE = new SchedulerDispatcher();
}
