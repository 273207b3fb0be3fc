package com.galvafen.izimath;

import android.view.inputmethod.EditorInfo;

import suggestions.SuggestionAdapter;

/**
 * Holds the search view whose suggestion adapter uses it as its item click listener.
 */
public final class SuggestionClickListener implements SuggestionAdapter.OnItemClickListener {
    public final MaterialSearchView searchView;

    public SuggestionClickListener(MaterialSearchView searchview) {
        this.searchView = searchview;
    }

    /**
     * The suggestion becomes the search text and is submitted as if the search key was pressed.
     */
    @Override
    public final void onSuggestionClicked(String suggestion) {
        searchView.setSearchEditText(suggestion);
        searchView.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
