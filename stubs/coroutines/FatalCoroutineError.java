// Stand-in for kotlinx.coroutines' CoroutinesInternalError.
package coroutines;

public class FatalCoroutineError extends Error {
    public FatalCoroutineError(String message, Throwable cause) {
        super(message, cause);
    }
}
