/*
 * Opens the start-side navigation drawer when the bound view is clicked, reaching the drawer
 * through the fragment's host activity.
 */
package app.ui.handlers;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galvafen.izimath.MainActivity;
import com.galvafen.izimath.ui.home.HomeFragment;

public final class DrawerToggleClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public DrawerToggleClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // requireActivity throws IllegalStateException if the fragment is not attached, and the
        // cast throws ClassCastException if the host is not a MainActivity.
        DrawerLayout drawerLayout = ((MainActivity) this.fragment.requireActivity()).drawerLayout;
        int gravity = Gravity.START;
        // Throws IllegalArgumentException when no drawer has this gravity.
        drawerLayout.openDrawer(gravity);
    }
}
