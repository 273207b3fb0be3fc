package favorites;

import com.galvafen.izimath.ui.favorites.FavoritesFragment;

import callback.Action;

/**
 * Initialization callback with no effect beyond reading one static field.
 */
public final class FavoritesCallback implements Action {
    @Override
    public final void perform() {
        // Only reads the fragment's static index; the value is not used
        int initialIndex = FavoritesFragment.INITIAL_INDEX;
    }
}
