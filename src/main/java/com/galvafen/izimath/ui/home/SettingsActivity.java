/*
 * Shows a settings screen of six cards that all use this activity as their click listener, and
 * onClick branches on the id of the clicked view. The theme card opens a single-choice dialog
 * preselected from the stored preference, and ThemeChoiceListener handles the choice. The contact
 * and share cards go to AdManager. The remaining three open fixed web addresses with ACTION_VIEW.
 * The theme branch reads settings, which onCreate creates before any listener is attached.
 */
package com.galvafen.izimath.ui.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galvafen.izimath.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.handlers.SettingsClickListener;
import app.ui.handlers.ThemeChoiceListener;

import ads.AdManager;
import util.AppPreferences;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    public AppPreferences settings;

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.card_theme) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.select_theme));

            // The cancel button has a null listener, so it only dismisses the dialog.
            alertDialogBuilder.setNegativeButton(getString(R.string.cancel).toUpperCase(), null);

            // The theme is stored under the key prefSyncFrequency. The checked row is 1 for light,
            // 2 for default or a missing value, and 0 for any other stored string. These indices
            // must follow the order of R.array.options.
            String themePref = settings.preferences.getString("prefSyncFrequency", "default");
            int themeIndex;
            if (themePref.equals("light")) {
                themeIndex = 1;
            } else if (themePref.equals("default")) {
                themeIndex = 2;
            } else {
                themeIndex = 0;
            }

            ThemeChoiceListener choiceListener = new ThemeChoiceListener(this);
            alertDialogBuilder.setSingleChoiceItems(getResources().getTextArray(R.array.options), themeIndex, choiceListener);

            alertDialogBuilder.create().show();
            
        } else if (id == R.id.card_contact) {
            AdManager.contact(this);
        } else if (id == R.id.card_share) {
            AdManager.share(this);
        } else if (id == R.id.card_premium) {
            // startActivity throws ActivityNotFoundException if no installed app handles the view
            // intent, and none of the three link branches catches it.
            Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.pro"));
            startActivity(googlePlayIntent);
        } else if (id == R.id.card_apps) {
            Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(googlePlayIntent);
        } else if (id == R.id.card_privacy) {
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy.html"));
            startActivity(privacyIntent);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The same light-mode status bar handling as the other screens.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().setStatusBarColor(getResources().getColor(R.color.color_primary_));
            }
        }
        // Created after the content view and before any card gets its listener, so onClick always
        // finds it set.
        settings = new AppPreferences(this);
        MaterialToolbar topAppBar = findViewById(R.id.toolbar_settings);
        // Toolbar navigation goes to SettingsClickListener, which receives this activity.
        topAppBar.setNavigationOnClickListener(new SettingsClickListener(this));

        CardView themeCardView = findViewById(R.id.card_theme);
        CardView premiumCardView = findViewById(R.id.card_premium);
        CardView contactCardView = findViewById(R.id.card_contact);
        CardView shareCardView = findViewById(R.id.card_share);
        CardView appsCardView = findViewById(R.id.card_apps);
        CardView privacyCardView = findViewById(R.id.card_privacy);
        // All six cards share this activity as their listener, so every tap goes through the id
        // checks in onClick.
        themeCardView.setOnClickListener(this);
        premiumCardView.setOnClickListener(this);
        contactCardView.setOnClickListener(this);
        appsCardView.setOnClickListener(this);
        privacyCardView.setOnClickListener(this);
        shareCardView.setOnClickListener(this);

    }

    /**
     * A static entry so that a handler holding this activity can run the default back handling
     * through the private helper below.
     */
    public static void navigateBack(SettingsActivity activity) {
        activity.callSuperOnBackPressed();
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
