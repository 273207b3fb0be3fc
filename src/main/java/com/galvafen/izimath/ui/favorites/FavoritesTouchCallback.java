package com.galvafen.izimath.ui.favorites;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;

/**
 * Keeps the dragged row's foreground view above its siblings and restores it afterwards. It casts
 * every holder to FavoritesAdapter.FavoriteViewHolder, so it must only be attached to that
 * adapter.
 */
public final class FavoritesTouchCallback extends ItemTouchHelper.SimpleCallback {
    public Listener listener;

    public FavoritesTouchCallback(Listener listener) {
        // No drag; a swipe either way removes the row
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.listener = listener;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.removeFavorite(viewHolder.getBindingAdapterPosition());
    }

    // Restores the elevation saved while dragging and resets the translation
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = ((FavoritesAdapter.FavoriteViewHolder) viewHolder).foregroundView;

        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        // Elevation is restored only if onChildDraw() saved one. A plain swipe that never became active
        // leaves no tag.
        if (tag instanceof Float) {
            ViewCompat.setElevation(view, ((Float) tag).floatValue());
        }
        // The tag is cleared so the next drag saves a fresh original elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }


    // Lifts the active item above its siblings and saves its original elevation
    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = ((FavoritesAdapter.FavoriteViewHolder) viewHolder).foregroundView;

        if (isCurrentlyActive) {
            // Runs once per drag. The tag stays set until clearView() clears it, so later frames don't
            // re-save an already raised elevation as the original.
            if (itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                Float originalElevation = ViewCompat.getElevation(itemView);
                // Starts at 0, so the active view ends at elevation 1 or higher even if no other
                // child has any elevation.
                float maxElevation = 0;

                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    // The active view is skipped so its own raised value isn't counted. Otherwise
                    // the max would drift upward.
                    if (child == itemView) continue;
                    float elevation = ViewCompat.getElevation(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
                // Example: with sibling elevations 2 and 4, the active view gets 5.
                ViewCompat.setElevation(itemView, maxElevation + 1);

                itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }

        // Translation is applied on every frame, active or not, so the view follows the settle
        // animation too.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    public interface Listener {
        void removeFavorite(int position);
    }
}
