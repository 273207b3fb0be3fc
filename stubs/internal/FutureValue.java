// Stand-in for an outside library's internal listenable future.
package internal;

import java.util.concurrent.Executor;

public interface FutureValue {
    void addListener(Runnable listener, Executor executor);
}
