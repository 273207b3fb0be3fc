package favorites;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.galvafen.izimath.ui.favorites.FavoritesFragment;

/**
 * Pairs a fragment with a position, both fixed at construction.
 */
public final class FavoriteFragmentRef implements PopupMenu.OnMenuItemClickListener {
    public final FavoritesFragment fragment;
    public final int position;

    public FavoriteFragmentRef(FavoritesFragment fragmentRef, int position) {
        this.fragment = fragmentRef;
        this.position = position;
    }

    // The popup menu's only item removes the row
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        fragment.removeFavorite(position);
        return true;
    }
}
