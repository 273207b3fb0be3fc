/*
 * Sends the settings screen back when the bound view is clicked, by passing the activity given at
 * construction to the static SettingsActivity.navigateBack.
 */
package app.ui.handlers;

import android.view.View;

import com.galvafen.izimath.ui.home.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SettingsClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SettingsActivity.navigateBack(this.settingsActivity);
    }
}
