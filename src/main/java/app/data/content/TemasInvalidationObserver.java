package app.data.content;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Ties the "temas" table, plus any extra tables passed in, to one TemasLiveData, asking it to
 * recompute after any change to them.
 */
public final class TemasInvalidationObserver extends InvalidationTracker.Observer {
    public final TemasLiveData liveData;

    public TemasInvalidationObserver(TemasLiveData temasLiveData, String... tables) {
        super("temas", tables);
        this.liveData = temasLiveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }
}
