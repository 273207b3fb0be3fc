/*
 * Empties the search view's edit text on click, which passes an empty text to any text watcher on
 * that field.
 */
package listeners;

import android.view.View;

import com.galvafen.izimath.MaterialSearchView;

/**
 * The search view's clear button empties the search text.
 */
public final class ClearClickListener implements View.OnClickListener {
    public final MaterialSearchView searchView;

    public ClearClickListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View v) {
        searchView.searchEditText.setText("");
    }
}
