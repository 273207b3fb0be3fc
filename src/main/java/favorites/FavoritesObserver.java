/*
 * Observer that refills the favorites pager's adapter whenever the observed list changes. The new
 * list becomes the adapter's images, and topics and the current topic id are read again from the
 * intent captured at construction. The item count is then set from the topic list, so every change
 * rebuilds the adapter from the same intent extras.
 */
package favorites;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.galvafen.izimath.ui.favorites.SlidePagerFavorite;

import java.util.List;

public final class FavoritesObserver implements Observer {
    public final SlidePagerFavorite pager;
    public final Intent intent;

    public FavoritesObserver(SlidePagerFavorite fragment, Intent intentRef) {
        this.pager = fragment;
        this.intent = intentRef;
    }

    @Override
    public final void onChanged(Object o) {
        SlidePagerFavorite fragment = this.pager;
        Intent intent = this.intent;
        List list = (List) o;

        // Reconfigure adapter
        SlidePagerFavorite.SlidePagerAdapter adapter = fragment.adapter;
        adapter.images = list;
        adapter.notifyDataSetChanged();
        adapter.topics = intent.getParcelableArrayListExtra("favorites");
        adapter.notifyDataSetChanged();
        // Falls back to topic id 1 when the intent has no "id_topic" extra.
        adapter.currentTopicId = intent.getIntExtra("id_topic", 1);
        // Set last, after topics and currentTopicId: every favorite has a page, those before the
        // current topic after the wrap.
        adapter.itemCount = adapter.topics.size();
    }
}
