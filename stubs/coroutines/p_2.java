// Stand-in for kotlinx.coroutines' handleCoroutineExceptionImpl (renamed p_2.a).
package coroutines;

import continuations.CoroutineContext;

public final class p_2 {
    // Without installed handlers, the thread's own uncaught-exception handler gets it.
    public static void a(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
