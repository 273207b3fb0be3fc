// Stand-in for kotlinx.coroutines' DispatchedContinuation.
package dispatch;

import continuations.Continuation;

public class DispatchedContinuation {
    public Continuation continuation;
    public Object contextState;
}
