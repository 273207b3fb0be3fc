package listeners;

import android.view.View;

import com.galvafen.izimath.MaterialSearchView;

/**
 * The search view's back button: the host may handle back itself, otherwise the search view closes.
 */
public final class BackClickListener implements View.OnClickListener {
    public final MaterialSearchView searchView;

    public BackClickListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View v) {
        // True means the host dealt with back and the view stays open; backListener must be set
        // first.
        if (!searchView.backListener.handleBackPressed()) {
            searchView.hideSearch();
        }
    }
}
