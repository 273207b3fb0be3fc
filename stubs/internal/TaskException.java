// Stand-in for a Play services internal task exception with an error code.
package internal;

public class TaskException extends Exception {
    public TaskException(int code) {
    }
}
