/*
 * Ties the "cursos" table to one CursosLiveData: when Room's invalidation tracker reports a change
 * to that table or to any extra tables passed in, the live data is told to recompute.
 */
package app.data.content;

import java.util.Set;

import androidx.room.InvalidationTracker;

public final class CursosInvalidationObserver extends InvalidationTracker.Observer {
    public final CursosLiveData liveData;

    public CursosInvalidationObserver(CursosLiveData cursosLiveData, String... tables) {
        super("cursos", tables);
        this.liveData = cursosLiveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }
}
