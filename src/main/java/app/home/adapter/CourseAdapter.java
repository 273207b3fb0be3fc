/*
 * Shows CourseItem entries as clickable cards with a name and a picture decoded from bytes. Each
 * bind attaches a CourseItemClickListener holding the row position; on click it looks up the
 * course id and reports the view, id and position to the ViewPositionListener given at
 * construction.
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

public final class CourseAdapter extends RecyclerView.Adapter {
    /**
     * May be replaced with null by callers; getItemCount then reports 0 rows.
     */
    public List<CourseItem> items = new ArrayList();
    public final ViewPositionListener callback;

    public CourseAdapter(ViewPositionListener viewPositionListener) {
        this.callback = viewPositionListener;
    }

    @Override
    public final int getItemCount() {
        List<CourseItem> items = this.items;
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        courseViewHolder.title.setText(this.items.get(position).name);
        // Decodes the full byte array on every bind, so each item needs a non-null image.
        Bitmap bmp = BitmapFactory.decodeByteArray(this.items.get(position).image, 0, this.items.get(position).image.length);
        courseViewHolder.image.setImageBitmap(bmp);
        // A new listener replaces the one a recycled holder carried, so the click always matches
        // the row just bound.
        courseViewHolder.card.setOnClickListener(new CourseItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_courses, parent, false));
    }

    /**
     * Caches the title, picture and card views found once when the row layout is inflated.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public final ImageView image;
        public final MaterialCardView card;

        public CourseViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.textView_card);
            this.image = (ImageView) itemView.findViewById(R.id.imageView2);
            this.card = (MaterialCardView) itemView.findViewById(R.id.card_topic);
        }
    }
}
