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
        DrawerLayout drawerLayout = ((MainActivity) this.fragment.f0()).drawerLayout;
        int gravity = Gravity.START;
        View drawerView = drawerLayout.d(gravity);
        if (drawerView != null) {
            drawerLayout.n(drawerView);
            return;
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(gravity));
    }
}
