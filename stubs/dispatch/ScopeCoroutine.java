// Stand-in for kotlinx.coroutines' ScopeCoroutine.
package dispatch;

public abstract class ScopeCoroutine<T> {
    public void afterResume(Object state) {
    }
}
