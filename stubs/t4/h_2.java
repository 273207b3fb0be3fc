// Stand-in for Play services tasks' TaskCompletionSource (t4.h; its task field is private there).
package t4;

public class h_2 {
    public final TaskResult a = new TaskResult();

    public static class TaskResult {
        public void l(Exception e) {
        }

        public void m(Object value) {
        }
    }
}
