/*
 * Shows a list of ContentItem rows in a RecyclerView, as either a picture or rendered math. An
 * item's type goes through getItemViewType to pick the holder in onCreateViewHolder, and
 * onBindViewHolder fills that holder: type 0 decodes the item's image bytes into an ImageView,
 * type 1 gives its text to a MathView. Any other type gets a math row that bind leaves unfilled.
 */
package app.home.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;
import com.izimath.katexmathview.MathView;

import java.util.ArrayList;

import app.data.item.ContentItem;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of ContentItem that callers fill directly; nothing here calls notifyDataSetChanged,
     * so changes show only after the caller notifies the adapter.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int contentType = ((ContentItem) this.items.get(position)).type;
        if (contentType == 0) {
            // The image is decoded again on every bind, and a type 0 item needs a non-null image
            // since its length is read.
            Bitmap bmp = BitmapFactory.decodeByteArray(((ContentItem) this.items.get(position)).image, 0, ((ContentItem) this.items.get(position)).image.length);
            ((ImageViewHolder) holder).imageView.setImageBitmap(bmp);
        } else if (contentType == 1) {
            ((MathViewHolder) holder).mathView.setDisplayText(((ContentItem) this.items.get(position)).text);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int contentType = ((ContentItem) this.items.get(position)).type;
        if (contentType == 0) {
            return 0;
        }
        // Types other than 0 and 1 map to view type -1.
        if (contentType != 1) {
            return -1;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_images, parent, false));
        }
        // Every view type other than 0, including -1, gets the math row layout.
        return new MathViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_content, parent, false));
    }

    public static final class MathViewHolder extends RecyclerView.ViewHolder {
        public final MathView mathView;

        public MathViewHolder(View itemView) {
            super(itemView);
            this.mathView = (MathView) itemView.findViewById(R.id.mathView);
        }
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageTopic);
        }
    }
}
