// Stand-in for Play services tasks' TaskCompletionSource (t4.h; its task field is private there).
package t4;

public class h_2 {
    public final TaskResult a = new TaskResult();

    public static class TaskResult {
        public Exception exception;
        public Object result;

        public void l(Exception e) {
            exception = e;
        }

        public void m(Object value) {
            result = value;
        }
    }
}
