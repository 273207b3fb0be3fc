package app.data.content;

import java.util.Set;

import storage.ChangeTracker;

/**
 * Observer named "general" that invalidates its live data whenever a watched table changes.
 */
public final class GeneralInvalidationObserver extends ChangeTracker.Observer {
    public final GeneralLiveData liveData;

    public GeneralInvalidationObserver(GeneralLiveData generalLiveData, String... tables) {
        super("general", tables);
        this.liveData = generalLiveData;
    }

    @Override
    public final void onTablesInvalidated(Set<String> set) {
        // The changed table set is ignored; any notification triggers a full recompute.
        this.liveData.invalidate();
    }
}
