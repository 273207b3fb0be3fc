/*
 * Ties the "image" table to one ImageLiveData, so a change Room's tracker reports there, or in any
 * extra table given, makes it recompute.
 */
package app.data.content;

import java.util.Set;

import androidx.room.InvalidationTracker;

public final class ImageInvalidationObserver extends InvalidationTracker.Observer {
    public final ImageLiveData liveData;

    public ImageInvalidationObserver(ImageLiveData imageLiveData, String... tables) {
        super("image", tables);
        this.liveData = imageLiveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }
}
