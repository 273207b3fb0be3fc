// Stand-in for Kotlin's kotlin.coroutines.Continuation (renamed).
package continuations;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
