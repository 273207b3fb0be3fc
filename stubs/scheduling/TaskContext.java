// Stand-in for kotlinx.coroutines' scheduling.TaskContext.
package scheduling;

public interface TaskContext {
    void afterTask();
}
