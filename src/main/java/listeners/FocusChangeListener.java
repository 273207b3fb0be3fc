/*
 * When the search field gains focus, this asks the input method manager, taken from the search
 * view's context, to show the soft keyboard for that field. Losing focus does nothing here.
 */
package listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvafen.izimath.MaterialSearchView;

/**
 * Shows the keyboard when the search text gains focus; MaterialSearchView.clearFocus hides it.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final MaterialSearchView searchView;

    public FocusChangeListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not started by the user, so the system may
            // decline to show the keyboard.
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
