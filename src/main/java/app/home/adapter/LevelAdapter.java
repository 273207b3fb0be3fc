/*
 * Shows the game levels as cards, each with its text, a picture chosen by its level number and a
 * lock icon. Rows at positions up to unlockedCount are open and send their position to the
 * IndexListener through LevelClickListener; later rows show the lock and take no clicks. The
 * context field is not set by the constructor, so callers must assign it before any row binds, as
 * pictures load through it.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import app.calc.LevelItem;
import app.data.content.IndexListener;

import compat.ContextResources;

public final class LevelAdapter extends RecyclerView.Adapter {
    public final IndexListener callback;
    public List<LevelItem> levels = new ArrayList();
    /**
     * Positions 0 through this value inclusive are unlocked, so 2 opens rows 0, 1 and 2, and 0
     * still opens the first row; changing it does not refresh the list by itself.
     */
    public int unlockedCount = 0;
    public Context context;

    public LevelAdapter(IndexListener indexListener) {
        this.callback = indexListener;
    }

    @Override
    public final int getItemCount() {
        return this.levels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context;
        int resourceId;
        LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
        levelViewHolder.title.setText(this.levels.get(position).content);
        AppCompatImageView levelImageView = levelViewHolder.levelImage;
        // Level 0 shows easy, 1 medium, 2 advanced and 3 ninja; any other value falls back to
        // easy.
        int i = this.levels.get(position).level;
        if (i != 0) {
            if (i == 1) {
                context = this.context;
                resourceId = R.drawable.medium;
            } else if (i == 2) {
                context = this.context;
                resourceId = R.drawable.advanced;
            } else if (i != 3) {
                context = this.context;
                resourceId = R.drawable.easy;
            } else {
                context = this.context;
                resourceId = R.drawable.ninja;
            }
        } else {
            context = this.context;
            resourceId = R.drawable.easy;
        }
        Object lock = ContextResources.lock;
        levelImageView.setImageDrawable(ContextResources.DrawableAccess.getDrawable(context, resourceId));
        // levels up to the unlocked count lose the lock icon and become clickable
        if (position <= this.unlockedCount) {
            levelViewHolder.lockIcon.setImageBitmap(null);
            levelViewHolder.card.setOnClickListener(new LevelClickListener(this, position));
        } else {
            // A recycled holder may come from an unlocked row: put the lock back, drop its click.
            levelViewHolder.lockIcon.setImageResource(R.drawable.placeholder);
            levelViewHolder.card.setOnClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LevelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_game, parent, false));
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setLevels(List<LevelItem> list) {
        // Keeps the caller's list reference rather than copying it, then redraws every row.
        this.levels = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the text, card, lock icon and level picture of one level row.
     */
    public static final class LevelViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final MaterialCardView card;
        public final ImageView lockIcon;
        public final ShapeableImageView levelImage;

        public LevelViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.textContent);
            this.card = (MaterialCardView) view.findViewById(R.id.card_content);
            this.lockIcon = (ImageView) view.findViewById(R.id.img_lock);
            this.levelImage = (ShapeableImageView) view.findViewById(R.id.image_level);
        }
    }
}
