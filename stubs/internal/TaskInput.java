// Stand-in for a Play services internal task input.
package internal;

public class TaskInput {
}
