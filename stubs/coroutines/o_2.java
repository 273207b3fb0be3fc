// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler (renamed o_2) and its key.
package coroutines;

import continuations.CoroutineContext;

public interface o_2 extends CoroutineContext.Element {
    void handleException(CoroutineContext context, Throwable exception);

    final class a_2 implements CoroutineContext.Key<o_2> {
        public static final a_2 i = new a_2();
    }
}
