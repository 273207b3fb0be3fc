// Stand-in for kotlinx.coroutines' CompletedExceptionally.
package coroutines;

public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
