package app.data.content;

import java.util.Set;

import storage.ChangeTracker;

/**
 * Observer named "temas" that invalidates its live data whenever a watched table changes.
 */
public final class TemasInvalidationObserver extends ChangeTracker.Observer {
    public final TemasLiveData liveData;

    public TemasInvalidationObserver(TemasLiveData temasLiveData, String... tables) {
        super("temas", tables);
        this.liveData = temasLiveData;
    }

    @Override
    public final void onTablesInvalidated(Set<String> set) {
        // The changed table set is ignored; any notification triggers a full recompute.
        this.liveData.invalidate();
    }
}
