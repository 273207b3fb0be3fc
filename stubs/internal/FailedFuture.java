// Stand-in for a Play services internal already-failed future.
package internal;

import java.util.concurrent.Executor;

public class FailedFuture implements FutureValue {
    public final Throwable cause;

    public FailedFuture(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
