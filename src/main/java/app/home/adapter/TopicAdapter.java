/*
 * Shows CourseItem entries as cards in a horizontal row, each with a name and a picture decoded
 * from bytes. HomeAdapter's courses row builds one on every bind and points items at its courses
 * list, which may be null. Each bind attaches a TopicItemClickListener that reports the clicked
 * course to the ViewPositionListener.
 */
package app.home.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.calc.CourseItem;
import app.data.content.ViewPositionListener;

public final class TopicAdapter extends RecyclerView.Adapter {
    /**
     * May be set to null, as HomeAdapter passes its courses list; getItemCount then reports 0
     * rows.
     */
    public List<CourseItem> items = new ArrayList();
    public final ViewPositionListener callback;

    public TopicAdapter(ViewPositionListener viewPositionListener) {
        this.callback = viewPositionListener;
    }

    @Override
    public final int getItemCount() {
        List<CourseItem> items = this.items;
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        topicViewHolder.title.setText(this.items.get(position).name);
        // Decodes the full byte array on every bind, so each item needs a non-null image.
        Bitmap bmp = BitmapFactory.decodeByteArray(this.items.get(position).image, 0, this.items.get(position).image.length);
        topicViewHolder.image.setImageBitmap(bmp);
        // A new listener replaces whatever a recycled holder carried, tying the click to this
        // position.
        topicViewHolder.card.setOnClickListener(new TopicItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_horizontal, parent, false));
    }

    /**
     * Caches the title, picture and card views found when the row layout is inflated.
     */
    public static final class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public final ImageView image;
        public final MaterialCardView card;

        public TopicViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.textView_card);
            this.image = (ImageView) itemView.findViewById(R.id.imageView2);
            this.card = (MaterialCardView) itemView.findViewById(R.id.card_topic);
        }
    }
}
