/*
 * Runs a search screen made of a MaterialSearchView opened on start, a results list backed by
 * SelectionHost, an empty-state text and a show-topic button. Separate handler objects handle
 * query text, search-view events, result clicks, the button and toolbar navigation, and each of
 * them receives this activity. A SearchRepository observes the ContentViewModel items. A deeplink
 * string in the extras prefills the search field. showingResults decides whether back leaves the
 * screen or shows the results list again.
 */
package com.galvafen.izimath.ui.home;

import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.MaterialSearchView;
import com.galvafen.izimath.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.home.adapter.SelectionHost;
import app.ui.handlers.SearchButtonClickListener;
import app.ui.handlers.SearchQueryListener;
import app.ui.handlers.SearchTopicClickListener;
import app.ui.handlers.SearchViewListener;

import data.DatabaseHelper;

import repository.SearchRepository;

import viewmodel.ContentViewModel;

public class SearchViewActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener, MaterialSearchView.BackListener {

    public MaterialButton showTopicButton;
    public boolean showingResults = false;
    public MaterialSearchView searchView;
    public RecyclerView resultsList;
    public SelectionHost adapter;
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;
    public TextView emptyView;
    public MaterialToolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view);

        resultsList = findViewById(R.id.recycler_results);
        emptyView = findViewById(R.id.text_empty);
        showTopicButton = findViewById(R.id.show_topic);
        showTopicButton.setOnClickListener(new SearchButtonClickListener(this));

        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().setStatusBarColor(getResources().getColor(R.color.color_primary_));
            }
        }
        searchView = findViewById(R.id.search_view);

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        searchView.setSearchViewListener(new SearchViewListener(this));

        toolbar = findViewById(R.id.material_toolbar);

        toolbar.setNavigationOnClickListener(new SearchButtonClickListener(this));
        toolbar.setOnMenuItemClickListener(this);

        adapter = new SelectionHost();

        resultsList.setAdapter(adapter);
        resultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter.listener = new SearchTopicClickListener(this);
        new ViewModelProvider(this).get(ContentViewModel.class)
                .items.observe(
                        this,
                        new SearchRepository()
                );

        // Animation is off for this first open, so the screen starts with search already showing.
        // The search menu item turns animation back on before reopening.
        searchView.setShouldAnimate(false);
        // The search view reports back presses to this activity through the BackListener
        // interface.
        searchView.setBackPressedListener(this);

        searchView.openSearch();

        // Prefill the search text from a deep link
        Bundle bundle = getIntent().getExtras();

        // Both checks are needed because getExtras() returns null when the intent has no extras. A
        // bundle without the deeplink key prefills an empty string.
        if (bundle != null && !bundle.isEmpty()) {
            String suggestion = bundle.getString("deeplink", "");
            searchView.setSearchEditText(suggestion);
            bundle.putString("deeplink", "");
        }
    }

    /**
     * Gives handlers a static way to run the default AppCompatActivity back handling through the
     * private helper below.
     */
    public static void navigateBack(SearchViewActivity activity) {
        activity.callSuperOnBackPressed();
    }

    /**
     * Returns true when it ran the default back handling, which finishes the screen. Returns false
     * when showingResults was set and it only made the results list visible again. The flag itself
     * is not changed here.
     */
    public final boolean handleBackPressed() {
        if (!showingResults) {
            super.onBackPressed();
        } else {
            // Show the results list again
            resultsList.setVisibility(View.VISIBLE);
        }
        return !showingResults;
    }

    @Override
    public final void onDestroy() {
        // Both closes depend on database being non-null, and both run before super.onDestroy().
        if (database != null) {
            database.close();
        }
        if (database != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    /**
     * Returns true for every item, so the click counts as consumed even for ids other than
     * search_. Only search_ acts: it enables animation, hides the results and reopens the search.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.search_) {
            searchView.setShouldAnimate(true);
            resultsList.setVisibility(View.GONE);
            searchView.openSearch();
        }
        return true;
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
