/*
 * Holds the search activity as a MaterialSearchView.SearchViewListener and adds no callback bodies
 * of its own.
 */
package app.ui.handlers;

import com.galvafen.izimath.MaterialSearchView;
import com.galvafen.izimath.ui.home.SearchViewActivity;

public final class SearchViewListener implements MaterialSearchView.SearchViewListener {
    public final SearchViewActivity activity;

    public SearchViewListener(SearchViewActivity activity) {
        this.activity = activity;
    }
}
