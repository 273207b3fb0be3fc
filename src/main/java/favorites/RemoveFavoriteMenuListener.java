package favorites;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.galvafen.izimath.ui.favorites.FavoritesFragment;

/**
 * The popup menu listener of one favorite row: removes the favorite at its position.
 */
public final class RemoveFavoriteMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FavoritesFragment fragment;
    public final int position;

    public RemoveFavoriteMenuListener(FavoritesFragment fragment, int position) {
        this.fragment = fragment;
        // position is captured when the popup is built and passed unchanged to removeFavorite.
        this.position = position;
    }

    // The popup menu's only item removes the row
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        fragment.removeFavorite(position);
        // True marks the click as handled.
        return true;
    }
}
