// Stand-in for an outside library's internal once-started task.
package internal;

public abstract class PendingTask {
    public final Object lock = new Object();
    public int state;
    public boolean started;
    public TaskInput input;
    public Tracker tracker;
    public FutureValue future;

    public abstract void complete();

    public interface Tracker {
        void start();
    }
}
