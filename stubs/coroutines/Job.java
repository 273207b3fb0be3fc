// Stand-in for kotlinx.coroutines' Job.
package coroutines;

import continuations.CoroutineContext;
import java.util.concurrent.CancellationException;

public interface Job extends CoroutineContext.Element {
    boolean isActive();

    CancellationException getCancellationException();

    final class Key implements CoroutineContext.Key<Job> {
        public static final Key INSTANCE = new Key();
    }
}
