/*
 * Applies the theme picked in a settings dialog by setting the app-wide default night mode and
 * saving the choice as a string in the settings preferences. The dialog is dismissed after any
 * click, including one outside the three handled positions.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.galvafen.izimath.ui.home.SettingsActivity;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsActivity settingsActivity;

    public ThemeChoiceListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String string = null;

        // Position 0 maps to dark, 1 to light and 2 to following the system; for example, tapping
        // the second item sets MODE_NIGHT_NO and stores "light".
        switch (which) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                string = "dark";

                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                string = "light";

                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                string = "default";
                break;
            default:
                break;
        }

        // Only the three listed choices are stored
        if (string != null) {
            // Stored under the key prefSyncFrequency; apply writes asynchronously, so the dismiss
            // call does not wait for the disk write.
            this.settingsActivity.settings.preferences.edit().putString("prefSyncFrequency", string).apply();
        }
        dialog.dismiss();
    }
}
