// Stand-in for a Play services internal listenable future.
package internal;

import java.util.concurrent.Executor;

public interface FutureValue {
    void addListener(Runnable listener, Executor executor);
}
