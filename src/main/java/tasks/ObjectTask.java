package tasks;

/**
 * A task run against one target object.
 */
public interface ObjectTask {
    /**
     * The target comes with each call, so one task instance can run against many objects.
     */
    void execute(Object target);
}
