package listeners;

import android.text.TextUtils;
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
        String query = v.getText().toString();
        // Blank text is not searched, and so never lands in the history.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.getTrimmedLength(query) == 0) {
            return false;
        }
        searchView.queryTextListener.onQuerySubmitted(query);
        return true;
    }
}
