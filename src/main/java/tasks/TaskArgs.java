package tasks;

/**
 * The arguments handed to a task.
 */
public interface TaskArgs {
}
