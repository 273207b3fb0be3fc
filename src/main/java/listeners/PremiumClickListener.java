package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.galvafen.izimath.MainActivity;

/**
 * The drawer header's premium card: opens the premium app's store page and closes the drawer.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PremiumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // ACTION_VIEW lets the user's store app or browser open the page; the drawer closes
        // afterwards.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.pro")));
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
