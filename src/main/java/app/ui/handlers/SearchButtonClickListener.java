/*
 * Sends the search screen back when the bound view is clicked, by passing the activity given at
 * construction to the static navigateBack.
 */
package app.ui.handlers;

import android.view.View;

import com.galvafen.izimath.ui.home.SearchViewActivity;

public final class SearchButtonClickListener implements View.OnClickListener {
    public final SearchViewActivity activity;

    public SearchButtonClickListener(SearchViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SearchViewActivity.navigateBack(this.activity);
    }
}
