/*
 * Ties the "easy" table to one EasyLiveData, telling it to recompute whenever Room's tracker
 * reports a change to that table or to any extra tables given.
 */
package app.data.content;

import java.util.Set;

import androidx.room.InvalidationTracker;

public final class EasyInvalidationObserver extends InvalidationTracker.Observer {
    public final EasyLiveData liveData;

    public EasyInvalidationObserver(EasyLiveData easyLiveData, String... tables) {
        super("easy", tables);
        this.liveData = easyLiveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }
}
