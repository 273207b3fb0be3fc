/*
 * Builds one reader page from its arguments. The topic's title goes into the header. The topic
 * text becomes the first content row and each passed image a later row, all in a vertical list
 * through a ContentAdapter. The favorite button writes the topic id into the favorites table and
 * shows a toast. The button is hidden when the page belongs to the favorites pager.
 */
package pages;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;

import java.util.ArrayList;

import app.calc.NumberParcel;
import app.calc.ResultParcel;
import app.data.item.ContentItem;
import app.home.adapter.ContentAdapter;
import favorites.FavoriteDatabase;

/**
 * One reader page: the topic's title, its text and its images, and the add-to-favorites button.
 * Arguments: "topic", optional "images", and "isFavorite" in the favorites pager.
 */
public class TopicFragment extends Fragment implements View.OnClickListener {
    public ResultParcel topic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The "topic" argument must be present, because its title is read on the next line.
        topic = args.getParcelable("topic");
        ((TextView) view.findViewById(R.id.topic_title)).setText(topic.title);

        ContentAdapter adapter = new ContentAdapter();
        // Type 1 is the text row, so the summary always comes first, ahead of every image.
        adapter.items.add(new ContentItem(1, null, topic.summary));
        ArrayList<NumberParcel> images = args.getParcelableArrayList("images");
        // The "images" argument is optional; when it is absent, the page shows only the text row.
        if (images != null) {
            for (NumberParcel image : images) {
                // Type 0 rows carry only the image bytes, with null text.
                adapter.items.add(new ContentItem(0, image.data, null));
            }
        }
        RecyclerView content = view.findViewById(R.id.recycler_content);
        content.setLayoutManager(new LinearLayoutManager(getContext()));
        content.setAdapter(adapter);

        View favorite = view.findViewById(R.id.button_favorite);
        // A page of the favorites pager is a favorite already.
        favorite.setVisibility(args.getBoolean("isFavorite", false) ? View.GONE : View.VISIBLE);
        favorite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap inserts one new row holding the topic's requestId as id_tema; no existing row
        // is looked up first.
        ContentValues values = new ContentValues();
        values.put("id_tema", topic.requestId);
        FavoriteDatabase.getDatabase(requireContext()).insert("favorites", null, values);
        Toast.makeText(requireContext(), R.string.add_favorite, Toast.LENGTH_SHORT).show();
    }
}
