/*
 * Routes taps on the home toolbar's menu. Each of the two known item ids starts its screen from
 * the fragment and reports the tap as handled. Any other id returns false, so the toolbar can pass
 * the tap on.
 */
package clicks;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.galvafen.izimath.R;
import com.galvafen.izimath.ui.home.HomeFragment;
import com.galvafen.izimath.ui.home.SearchViewActivity;
import com.galvafen.izimath.ui.home.SettingsActivity;

/**
 * The home toolbar's menu: search opens the search screen, settings the settings screen.
 */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final HomeFragment fragment;

    public MenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // The intent is built from the fragment's context, so the fragment must be attached
            // when a menu item is tapped.
            fragment.startActivity(new Intent(fragment.getContext(), SearchViewActivity.class));
            return true;
        } else if (id == R.id.action_settings) {
            fragment.startActivity(new Intent(fragment.getContext(), SettingsActivity.class));
            return true;
        }
        return false;
    }
}
