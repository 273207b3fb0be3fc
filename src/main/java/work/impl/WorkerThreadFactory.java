/*
 * Names each new thread with a fixed prefix and a per-factory counter: WM.task- for the task
 * executor and androidx.work- otherwise.
 */
package work.impl;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;
    public final boolean isTaskExecutor;

    public WorkerThreadFactory(boolean isTaskExecutor) {
        this.isTaskExecutor = isTaskExecutor;
        this.threadCounter = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable r) {
        String prefix = this.isTaskExecutor ? "WM.task-" : "androidx.work-";
        // incrementAndGet is atomic and starts at 1, so concurrent calls get distinct names, for
        // example WM.task-1 and then WM.task-2.
        return new Thread(r, prefix + this.threadCounter.incrementAndGet());
    }
}
