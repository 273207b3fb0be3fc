// Stand-in for an outside library's internal task exception with an error code.
package internal;

public class TaskException extends Exception {
    public TaskException(int code) {
    }
}
