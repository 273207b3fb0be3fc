package com.galvafen.izimath.ui.favorites;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.AdSpec;
import app.calc.ResultParcel;
import data.DatabaseHelper;
import favorites.AdLoadCallback;
import favorites.FavoriteDatabase;
import favorites.FavoritesCallback;
import interstitial.InterstitialAd;
import sdk.SdkInitializer;
import topics.AppViewModel;

/**
 * Lists favorite topics, lets the user remove them by swipe or menu, and opens them in a pager.
 */
public class FavoritesFragment extends Fragment implements FavoritesTouchCallback.Listener, FavoritesAdapter.FavoritesListener {
    public final static int INITIAL_INDEX = 0;
    public final String tag = getClass().getName();
    public ArrayList<ResultParcel> favorites;
    public RecyclerView recyclerView;
    public FavoritesAdapter adapter;
    public TextView emptyText;
    public CoordinatorLayout coordinatorLayout;
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;
    public InterstitialAd interstitialAd;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ad initialization and the first interstitial load begin before the view is built.
        SdkInitializer.initialize(requireContext(), new FavoritesCallback());

        // Load an ad for the given ad unit.
        InterstitialAd.load(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdSpec(new AdSpec.Builder()),
                new AdLoadCallback(this));

        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        emptyText = view.findViewById(R.id.text_favorites);

        recyclerView = view.findViewById(R.id.recyclerView2);
        coordinatorLayout = view.findViewById(R.id.coordinator_layout);
        Toolbar toolbar = view.findViewById(R.id.toolbar_favorite);
        toolbar.setTitle(getString(R.string.title_favorites));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        adapter = new FavoritesAdapter(this);
        recyclerView.setAdapter(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new FavoritesTouchCallback(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);


        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        // The list is rebuilt each time the topics change, while the view lifecycle is active.
        appViewModel.topics.observe(getViewLifecycleOwner(), result -> populateFavorites(this, result));

        return view;
    }

    /**
     * Builds the favorites list in table row order by matching each stored id_tema with a topic's
     * requestId.
     */
    public static void populateFavorites(final FavoritesFragment fragment, final List<ResultParcel> topicLists) {

        // Open the SQLiteDatabase that holds the favorites
        SQLiteDatabase sqLiteDatabase = FavoriteDatabase.getDatabase(fragment.getContext());

        /*
          Create an ArrayList to store the numbers representing the favorite topics
         */
        final List<Integer> topicNumbers = new ArrayList<>();

        /*
          Execute the SQL query to get the id_tema values from the favorites table
         */
        String sql = "SELECT id_tema FROM favorites";

        // Execute the SQL query to get the id_tema values from the favorites table
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);

        /*
          Iterate through the query results and add the id_tema values to the topicNumbers list
         */
        while (cursor.moveToNext()) {
            // Get the id_tema value from the current row and add it to the list
            int topicNumber = cursor.getInt(0);
            // Repeated ids in the table are kept, so the same topic can show up more than once.
            topicNumbers.add(topicNumber);
        }

        /*
          Close the cursor as it is no longer needed
         */
        cursor.close();

        // Create a new ArrayList to store the matching ResultParcel objects
        fragment.favorites = new ArrayList<>();

        // Iterate through each topicNumber in the topicNumbers list
        for (Integer topicNumber : topicNumbers) {
            // Find the matching ResultParcel object in the topicLists using the stream API
            ResultParcel match = topicLists.stream()
                    .filter(line -> Objects.equals(line.requestId, topicNumber))
                    .findAny()
                    .orElse(null);
            // Add the match to the fragment's favorites list; an id no current topic has (one
            // dropped from the data) is left out, as its row would have nothing to show.
            if (match != null) {
                fragment.favorites.add(match);
            }
        }


        /*
          Call the updateEmptyState method on the fragment to handle the case when no favorites are present
         */
        fragment.updateEmptyState();

        // Notify the RecyclerView adapter that the data set has changed
        fragment.adapter.setItems(fragment.favorites);
    }

    /**
     * Removes the row from the adapter and from the database, then refreshes the empty state.
     */
    public final void removeFavorite(int position) {
        // Get the favoriteId from the ResultParcel object in the list
        int favoriteId = favorites.get(position).requestId;

        // Remove the item from the FavoritesAdapter
        adapter.items.remove(position);
        // The adapter holds the same list as favorites after setItems, so this removal also
        // shortens favorites.
        adapter.notifyItemRemoved(position);

        // The helper and database are created on the first removal only and reused afterwards.
        if (databaseHelper == null) {
            databaseHelper = DatabaseHelper.create(getContext());
        }

        if (database == null) {
            database = databaseHelper.getReadableDatabase();
        }

        // Remove the item from the database
        database.delete("favorites", "id_tema=?", new String[]{String.valueOf(favoriteId)});

        // Show a Snackbar message to notify the user that the item has been deleted
        Snackbar snackBar = Snackbar.make(coordinatorLayout, " " + getString(R.string.remove_cart),
                Snackbar.LENGTH_LONG);
        snackBar.show();

        updateEmptyState();
    }

    /*
      Close the database and its helper.
     */
    @Override
    public final void onDestroy() {
        // The helper is closed only when a database was opened, and both are created together.
        if (database != null) {
            database.close();
            databaseHelper.close();
        }
        super.onDestroy();
    }

    public final void updateEmptyState() {
        // Expects favorites to be filled first by populateFavorites.
        if (favorites.isEmpty()) {
            recyclerView.setVisibility(View.GONE);  // Hide the RecyclerView
            emptyText.setVisibility(View.VISIBLE);  // Show the empty text
        } else {
            recyclerView.setVisibility(View.VISIBLE);  // Show the RecyclerView
            emptyText.setVisibility(View.GONE);  // Hide the empty text
        }
    }
}
