// Stand-in for an outside library's internal already-failed future.
package internal;

import java.util.concurrent.Executor;

public class FailedFuture implements FutureValue {
    public FailedFuture(Throwable cause) {
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
