package favorites;

import com.galvafen.izimath.ui.favorites.FavoritesFragment;

import startup.InitializationListener;

/**
 * Initialization callback with no effect beyond reading one static field.
 */
public final class FavoritesCallback implements InitializationListener {
    @Override
    public final void onInitialized() {
        // Only reads the fragment's static index; the value is not used
        int initialIndex = FavoritesFragment.INITIAL_INDEX;
    }
}
