/*
 * Coroutine context element that is also its own key and is shared as a single instance. fold
 * applies the operation once, with this element. get and minusKey use the default single-element
 * behaviour, which matches only this same key.
 */
package coroutines;

import continuations.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {

    public static final EmptyContext instance = new EmptyContext();

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.Defaults.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.Defaults.minusKey(this, key);
    }
}
