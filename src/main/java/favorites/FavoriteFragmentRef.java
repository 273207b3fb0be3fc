package favorites;

import androidx.appcompat.widget.z1_2;

import com.galvafen.izimath.ui.favorites.FavoritesFragment;

/**
 * Pairs a fragment with a position, both fixed at construction.
 */
public final class FavoriteFragmentRef implements z1_2.a_2 {
    public final FavoritesFragment fragment;
    public final int position;

    public FavoriteFragmentRef(FavoritesFragment fragmentRef, int position) {
        this.fragment = fragmentRef;
        this.position = position;
    }
}
