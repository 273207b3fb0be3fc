/*
 * Shows the saved searches in the platform's one-line list rows. Binding a row sets its text and a
 * click listener that passes that row's name to itemClickListener. The caller replaces suggestions
 * and must notify the adapter itself.
 */
package suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import repository.HistoryItem;

/**
 * One row per saved search; a click hands its text to the item click listener.
 */
public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionHolder> {
    public List<HistoryItem> suggestions = new ArrayList<>();
    /**
     * Must be set before any row is tapped, because the click lambda calls it without a null
     * check.
     */
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onSuggestionClicked(String suggestion);
    }

    @Override
    public final SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(SuggestionHolder holder, int position) {
        String name = suggestions.get(position).name;
        holder.text.setText(name);
        // The lambda captures the name string rather than the position, so a tap reports the text
        // that was bound to that row even if the list has changed since.
        holder.itemView.setOnClickListener(v -> itemClickListener.onSuggestionClicked(name));
    }

    @Override
    public final int getItemCount() {
        return suggestions.size();
    }

    public static final class SuggestionHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public SuggestionHolder(View view) {
            super(view);
            // android.R.id.text1 is the single TextView inside simple_list_item_1.
            text = view.findViewById(android.R.id.text1);
        }
    }
}
