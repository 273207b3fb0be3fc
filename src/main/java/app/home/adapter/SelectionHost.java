/*
 * Lists topic titles in cards for a RecyclerView. The caller fills items and sets listener.
 * onBindViewHolder sets each card's title and attaches a SelectionClickListener that holds this
 * adapter and the row's position, which is the path a tap takes toward listener.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.calc.ResultParcel;

/**
 * A list of topic titles; a tap hands the topic to the listener.
 */
public final class SelectionHost extends RecyclerView.Adapter<SelectionHost.TopicViewHolder> {
    /**
     * The adapter never notifies itself, so a caller that replaces or edits this list must call
     * notifyDataSetChanged.
     */
    public List<ResultParcel> items = new ArrayList<>();
    public Callback listener;

    public interface Callback {
        void onTopicSelected(ResultParcel topic);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_topic, parent, false));
    }

    @Override
    public final void onBindViewHolder(TopicViewHolder holder, int position) {
        holder.title.setText(items.get(position).title);
        // The position is captured when the row is bound, so items must not change without the
        // rows being bound again.
        holder.card.setOnClickListener(new SelectionClickListener(this, position));
    }

    public static final class TopicViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final MaterialCardView card;

        public TopicViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.textView_card);
            this.card = itemView.findViewById(R.id.card_topic);
        }
    }
}
