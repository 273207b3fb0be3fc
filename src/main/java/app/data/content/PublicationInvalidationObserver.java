package app.data.content;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Ties the "publication" table to one PublicationLiveData, calling its invalidate whenever Room's
 * tracker reports a change to that table or any extra tables passed.
 */
public final class PublicationInvalidationObserver extends InvalidationTracker.Observer {
    public final PublicationLiveData liveData;

    public PublicationInvalidationObserver(PublicationLiveData publicationLiveData, String... tables) {
        super("publication", tables);
        this.liveData = publicationLiveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }
}
