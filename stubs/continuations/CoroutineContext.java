// Stand-in for Kotlin's kotlin.coroutines.CoroutineContext (renamed; here without plus).
package continuations;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    interface Key<E extends Element> {
    }

    interface Element extends CoroutineContext {
        Key<?> getKey();

        final class Defaults {
            public static <E extends Element> E get(Element element, Key<E> key) {
                return element.getKey() == key ? (E) element : null;
            }

            // Kotlin answers its empty context here; the stand-in has none.
            public static CoroutineContext minusKey(Element element, Key<?> key) {
                return element.getKey() == key ? null : element;
            }
        }
    }
}
