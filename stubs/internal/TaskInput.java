// Stand-in for an outside library's internal task input.
package internal;

public class TaskInput {
}
