package com.galvafen.izimath;

import suggestions.SuggestionAdapter;

/**
 * Holds the search view whose suggestion adapter uses it as its item click listener.
 */
public final class SuggestionClickListener implements SuggestionAdapter.OnItemClickListener {
    public final MaterialSearchView searchView;

    public SuggestionClickListener(MaterialSearchView searchview) {
        this.searchView = searchview;
    }


}
