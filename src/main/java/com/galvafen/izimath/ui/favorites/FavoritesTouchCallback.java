package com.galvafen.izimath.ui.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import com.galvafen.izimath.R;

import java.util.WeakHashMap;

import l0.g0_2;
import l0.g1_2;

/**
 * Keeps the dragged row's foreground view above its siblings and restores it afterwards. It casts
 * every holder to FavoritesAdapter.FavoriteViewHolder, so it must only be attached to that
 * adapter.
 */
public final class FavoritesTouchCallback extends q_2.g_2 {
    public Listener listener;

    public FavoritesTouchCallback(Listener listener) {
        this.listener = listener;
    }

    // Restores the elevation saved while dragging and resets the translation
    @Override
    public final void a(RecyclerView.ViewHolder viewHolder) {
        View view = ((FavoritesAdapter.FavoriteViewHolder) viewHolder).foregroundView;

        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        // Elevation is restored only if c() saved one. A plain swipe that never became active
        // leaves no tag.
        if (tag instanceof Float) {
            WeakHashMap<View, g1_2> weakHashMap = g0_2.a;
            g0_2.i_2.s(view, ((Float) tag).floatValue());
        }
        // The tag is cleared so the next drag saves a fresh original elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }


    // Lifts the active item above its siblings and saves its original elevation
    @Override
    public final void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        View itemView = ((FavoritesAdapter.FavoriteViewHolder) viewHolder).foregroundView;

        if (isCurrentlyActive) {
            // Runs once per drag. The tag stays set until a() clears it, so later frames don't
            // re-save an already raised elevation as the original.
            if (itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                WeakHashMap<View, g1_2> weakHashMap = g0_2.a;
                Float originalElevation = g0_2.i_2.i(itemView);
                // Starts at 0, so the active view ends at elevation 1 or higher even if no other
                // child has any elevation.
                float maxElevation = 0;

                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    // The active view is skipped so its own raised value isn't counted. Otherwise
                    // the max would drift upward.
                    if (child == itemView) continue;
                    float elevation = g0_2.i_2.i(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
                // Example: with sibling elevations 2 and 4, the active view gets 5.
                g0_2.i_2.s(itemView, maxElevation + 1);

                itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }

        // Translation is applied on every frame, active or not, so the view follows the settle
        // animation too.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    public interface Listener {
    }
}
