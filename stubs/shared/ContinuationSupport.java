// Stand-in for kotlinx.coroutines' undispatchedCompletion lookup (CoroutineContextKt).
package shared;

import continuations.Continuation;
import continuations.CoroutineContext;
import coroutines.ThrowingResult;

public final class ContinuationSupport {
    // No undispatched coroutine exists here to find.
    public static ThrowingResult undispatchedCompletion(Continuation continuation, CoroutineContext context) {
        return null;
    }
}
