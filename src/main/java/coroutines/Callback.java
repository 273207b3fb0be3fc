/*
 * Single-method interface that is called when an operation completes, with no value passed.
 */
package coroutines;

public interface Callback {

    void onComplete();
}
