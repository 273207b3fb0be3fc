/*
 * Keeps the bottom bar's checked item in step with navigation. On each destination change, it
 * checks every menu item whose id equals the destination id. The bar is held only weakly, so this
 * listener does not keep a destroyed view alive. On the first change after the view is collected,
 * the listener removes itself from the controller.
 */
package navigationui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/**
 * Checks the bottom bar item of the current destination; drops itself once the bar is gone.
 */
public final class NavDestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<NavigationBarView> ref;
    public final NavController navController;

    public NavDestinationChangedListener(WeakReference<NavigationBarView> ref, NavController navController) {
        this.ref = ref;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationBarView view = ref.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Matching depends on menu item ids equal to destination ids. A destination with no
            // matching item leaves the current check unchanged.
            if (destination.getId() == item.getItemId()) {
                item.setChecked(true);
            }
        }
    }
}
