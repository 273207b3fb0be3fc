/*
 * Maps each drawer menu id to one action on the main activity: the settings screen, AdManager's
 * share or contact helper, or a view intent for a fixed web address. The drawer at the start edge
 * then closes.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.galvafen.izimath.MainActivity;
import com.galvafen.izimath.R;
import com.galvafen.izimath.ui.home.SettingsActivity;
import com.google.android.material.navigation.NavigationView;

import ads.AdManager;

/**
 * Drawer items: each does what it names, with the same intents as the settings cards, then the
 * drawer closes.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == R.id.nav_share) {
            AdManager.share(activity);
        } else if (id == R.id.nav_contact) {
            AdManager.contact(activity);
        } else if (id == R.id.nav_apps) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
        } else if (id == R.id.nav_privacy) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy.html")));
        }
        // This runs after every branch, so the drawer also closes for an id that no branch
        // matched.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the navigation view, whatever its
        // id.
        return true;
    }
}
