/*
 * Scope coroutine type that DispatchedTask.run receives from the undispatched-completion lookup.
 */
package coroutines;

import dispatch.ScopeCoroutine;

public final class ThrowingResult<T> extends ScopeCoroutine<T> {
    @Override
    public final void afterResume(Object state) {
        throw null;
    }
}
