/*
 * Coroutine context element that uses one shared static key, so every instance is stored and
 * looked up under that same key.
 */
package coroutines;

import continuations.AbstractContextElement;
import continuations.CoroutineContext;

public final class ContextElement extends AbstractContextElement {

    public static final Key key = new Key();

    public ContextElement() {
        super(key);
    }

    public static final class Key implements CoroutineContext.Key<ContextElement> {
    }
}
