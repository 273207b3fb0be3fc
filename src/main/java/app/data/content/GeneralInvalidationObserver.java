/*
 * Ties the "general" table to one GeneralLiveData, asking it to recompute whenever Room's tracker
 * reports a change to that table or to any extra tables given.
 */
package app.data.content;

import java.util.Set;

import androidx.room.InvalidationTracker;

public final class GeneralInvalidationObserver extends InvalidationTracker.Observer {
    public final GeneralLiveData liveData;

    public GeneralInvalidationObserver(GeneralLiveData generalLiveData, String... tables) {
        super("general", tables);
        this.liveData = generalLiveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }
}
