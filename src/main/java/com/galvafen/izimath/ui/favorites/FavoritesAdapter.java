/*
 * Binds favorite topics to list rows: source as the name, title as the theme, and the payload
 * bytes decoded into the icon. Each row's holder handles two taps. The options button opens a
 * popup whose remove listener gets the fragment and the row position. A card tap opens
 * SlidePagerFavorite with the fragment's favorites and the tapped topic's id, and shows the
 * fragment's interstitial if one is loaded. The listener must be a FavoritesFragment, and its
 * favorites list must match items position for position, since clicks index into it.
 */
package com.galvafen.izimath.ui.favorites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.elevation.ElevationOverlayProvider;

import java.util.ArrayList;
import java.util.List;

import ads.AdSpec;
import app.calc.ResultParcel;

import favorites.AdLoadCallback;
import favorites.RemoveFavoriteMenuListener;
import interstitial.InterstitialAd;

public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {
    public final FavoritesListener listener;
    /**
     * setItems stores the caller's list itself, so removals made through items also change that
     * list.
     */
    public List<ResultParcel> items = new ArrayList<>();

    public FavoritesAdapter(FavoritesListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.favorites_list_item, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull FavoriteViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).source);
        holder.themeView.setText(items.get(position).title);

        byte[] bytes = items.get(position).payload;
        // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null) then
        // leaves the icon blank.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        holder.iconView.setImageBitmap(bitmap);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<ResultParcel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    // Interface that will be implemented by clients of the FavoritesAdapter
    // in order to allow them to react to user actions
    public interface FavoritesListener {}

    /*
      A simple ViewHolder class that describes a single item in the RecyclerView
     */
    public final class FavoriteViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public final TextView nameView;
        public final TextView themeView;
        public ImageView iconView;
        public MaterialCardView foregroundView;

        public FavoriteViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_curse);
            themeView = itemView.findViewById(R.id.name_theme);
            iconView = itemView.findViewById(R.id.image_icon);
            foregroundView = itemView.findViewById(R.id.view_foreground);

            ImageButton optionBtn = itemView.findViewById(R.id.options);

            Context context = itemView.getContext();
            // The surface colour gets the level-1 elevation overlay only when the theme enables
            // overlays; otherwise the plain surface colour is used. 0 is the fallback if the
            // attribute is missing.
            float elevation = context.getResources().getDimension(R.dimen.m3_sys_elevation_level1);
            int backgroundColor = new ElevationOverlayProvider(context).compositeOverlayIfNeeded(MaterialColors.getColor(context, R.attr.colorSurface, 0), elevation);
            foregroundView.setCardBackgroundColor(backgroundColor);

            foregroundView.setOnClickListener(this);
            optionBtn.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Read at click time rather than stored at bind time, so it still points at the right
            // row after earlier rows are removed.
            int position = getBindingAdapterPosition();
            FavoritesFragment fragment = (FavoritesFragment) listener;
            if (view.getId() == R.id.options) {
                Context context = fragment.requireContext();
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                // The popup's remove action gets the position as it was when the options button
                // was tapped.
                popupMenu.setOnMenuItemClickListener(new RemoveFavoriteMenuListener(fragment, position));
                popupMenu.show();
            } else if (view.getId() == R.id.view_foreground) {
                Intent intent = new Intent(fragment.getContext(), SlidePagerFavorite.class);
                // The whole list is passed along with the tapped id; the pager uses the id to pick
                // its starting page.
                intent.putParcelableArrayListExtra("favorites", fragment.favorites);
                intent.putExtra("id_topic", fragment.favorites.get(position).requestId);
                // Load the next ad and show the one already loaded, if any.
                InterstitialAd.load(fragment.requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdSpec(new AdSpec.Builder()),
                        new AdLoadCallback(fragment));
                // Null when no ad is held; the activity is then started without one.
                InterstitialAd interstitialAd = fragment.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(fragment.requireActivity());
                }
                fragment.startActivity(intent, null);
            }
        }
    }
}
