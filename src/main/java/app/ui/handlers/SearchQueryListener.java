/*
 * Handles a submitted search: it records the query in the history table, runs the search and
 * switches the screen between a result list and an empty state. The duplicate check reads the
 * in-memory SearchRepository.history list, while writes go to the history table through the
 * activity's database. The activity's dbHelper and database fields are created on first need and
 * reused afterwards.
 */
package app.ui.handlers;

import android.content.ContentValues;
import android.view.View;

import app.calc.ResultParcel;
import com.galvafen.izimath.MaterialSearchView;
import com.galvafen.izimath.ui.home.SearchViewActivity;

import data.DatabaseHelper;

import java.util.Iterator;
import java.util.List;

import repository.HistoryItem;
import repository.SearchRepository;

public final class SearchQueryListener implements MaterialSearchView.QueryTextListener {
    public final SearchViewActivity activity;

    public SearchQueryListener(SearchViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQuerySubmitted(String query) {
        boolean recordExists = false;
        // Matching ignores case, so a query "Sin" finds an entry named "sin"; the delete below
        // uses the lowercased query, which is also the form that gets inserted.
        Iterator it = SearchRepository.history.iterator();
        while (it.hasNext()) {
            if (((HistoryItem) it.next()).name.equalsIgnoreCase(query)) {
                recordExists = true;
                break;
            }
        }
        // Remove the old history entry so the query is stored again as the latest one
        if (recordExists) {
            if (this.activity.dbHelper == null) {
                this.activity.dbHelper = new DatabaseHelper(this.activity);
            }
            if (this.activity.database == null) {
                this.activity.database = this.activity.dbHelper.getWritableDatabase();
            }
            this.activity.database.delete("history", "name=?", new String[] { query.toLowerCase() });
        }
        // The helper and database are checked again because the block above opens them only when a
        // matching entry was found.
        if (this.activity.dbHelper == null) {
            this.activity.dbHelper = new DatabaseHelper(this.activity);
        }
        if (this.activity.database == null) {
            this.activity.database = this.activity.dbHelper.getWritableDatabase();
        }
        ContentValues searchData = new ContentValues();
        String name = query.toLowerCase();
        searchData.put("name", name);
        this.activity.database.insert("history", null, searchData);
        this.activity.toolbar.setTitle(query);
        this.activity.resultsList.setVisibility(View.VISIBLE);

        this.activity.searchView.hideSearch();
        List<ResultParcel> results = SearchRepository.search(query.toLowerCase());
        this.activity.adapter.items = results;
        this.activity.adapter.notifyDataSetChanged();
        SearchViewActivity activity = this.activity;
        // An empty result hides the list and shows the empty view and the topic button; any result
        // reverses all three.
        if (results.isEmpty()) {
            activity.resultsList.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.showTopicButton.setVisibility(View.VISIBLE);
        } else {
            activity.resultsList.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            activity.showTopicButton.setVisibility(View.GONE);
        }
        // Set on every submission, including one that found nothing.
        this.activity.showingResults = true;
    }
}
