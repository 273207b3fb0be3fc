package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvafen.izimath.MaterialSearchView;

/**
 * Keeps the suggestions shown while the search text changes (openSearch empties it, which brings
 * them back after hideSearch), and the clear button only while there is text to clear.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MaterialSearchView searchView;

    public SearchTextWatcher(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shown on every change, including the clear button's empty text, so suggestions return
        // after clearing.
        searchView.suggestionList.setVisibility(View.VISIBLE);
        // A plain length check, not a trim, so text of only spaces still shows the clear button.
        searchView.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
