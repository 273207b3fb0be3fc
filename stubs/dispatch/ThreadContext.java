// Stand-in for kotlinx.coroutines' ThreadContextKt (thread-local context elements; the stand-in installs none).
package dispatch;

import continuations.CoroutineContext;

public final class ThreadContext {
    public static final Object NO_ELEMENTS = new Object();

    public static Object update(CoroutineContext context, Object countOrElement) {
        return NO_ELEMENTS;
    }

    public static void restore(CoroutineContext context, Object oldState) {
    }
}
