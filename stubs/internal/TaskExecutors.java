// Stand-in for an outside library's internal executor holder.
package internal;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor defaultExecutor = Runnable::run;
}
