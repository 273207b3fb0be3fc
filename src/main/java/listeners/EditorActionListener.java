/*
 * Reacts only to the keyboard's search action and sends the field's current text to the search
 * view's query listener.
 */
package listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvafen.izimath.MaterialSearchView;

/**
 * The keyboard's search action passes the typed query to the search view's query listener.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final MaterialSearchView searchView;

    public EditorActionListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false for any other action lets the editor run its default handling.
            return false;
        }
        // queryTextListener must be set before a search action arrives, because it is called here
        // without a null check.
        searchView.queryTextListener.onQuerySubmitted(v.getText().toString());
        return true;
    }
}
