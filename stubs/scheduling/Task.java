// Stand-in for kotlinx.coroutines' scheduling.Task.
package scheduling;

public abstract class Task implements Runnable {
    public TaskContext taskContext;
}
