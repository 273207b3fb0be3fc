package listeners;

import androidx.lifecycle.Observer;

/**
 * Observes a live data only to start its first load on the splash screen; the value is not used.
 */
public final class StartupObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object value) {
    }
}
