// Stand-in for a Play services internal task exception with an error code.
package internal;

public class TaskException extends Exception {
    public final int code;

    public TaskException(int code) {
        this.code = code;
    }
}
