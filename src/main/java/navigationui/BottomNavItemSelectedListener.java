package navigationui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Navigates to the destination of the tapped bottom bar item, as NavigationUI's own wiring does.
 */
public final class BottomNavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final NavController navController;

    public BottomNavItemSelectedListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The result is returned, so an item with no matching destination stays unselected.
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
