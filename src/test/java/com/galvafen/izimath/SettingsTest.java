/*
 * Exercises SettingsActivity. The theme card's dialog saves a choice under prefSyncFrequency and
 * sets AppCompat's default night mode, and each of the other cards starts an intent. Earlier
 * screens are forgotten before each test, and the night mode is set back to follow-system after
 * each test. This reset is needed because AppCompatDelegate's default mode is global to the
 * process and would carry into later tests.
 */
package com.galvafen.izimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.galvafen.izimath.ui.home.SettingsActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() throws Exception {
        Wait.forgetEarlierScreens();
    }

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * ShadowDialog.getLatestDialog gives the most recently shown dialog, cast to the androidx
     * AlertDialog.
     */
    AlertDialog openThemeDialog(SettingsActivity activity) {
        activity.findViewById(R.id.card_theme).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void themeChoiceIsSavedAndApplied() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AlertDialog dialog = openThemeDialog(activity);
        // Nothing saved yet: "default" is checked.
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        // Positions are 0 dark, 1 light and 2 default, as the saved values and checked items in
        // this test show; picking one also closes the dialog.
        shadowOf(dialog.getListView()).performItemClick(0);
        assertFalse(dialog.isShowing());
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(activity).getString("prefSyncFrequency", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        dialog = openThemeDialog(activity);
        // Reopened, the dialog checks position 0, so it reads the saved value to set its checked
        // item.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals("light", PreferenceManager.getDefaultSharedPreferences(activity).getString("prefSyncFrequency", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // Cancel only closes.
        dialog = openThemeDialog(activity);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The button's dismiss is posted, so the main looper is idled before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The earlier choice, light, is still saved.
        assertEquals("light", PreferenceManager.getDefaultSharedPreferences(activity).getString("prefSyncFrequency", null));
    }

    /**
     * Pops one intent from the shadow's started queue, so each call checks only the start its own
     * click caused.
     */
    Intent clickCard(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachCardStartsItsIntent() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent contact = clickCard(activity, R.id.card_contact);
        // Contact uses ACTION_SENDTO with a mailto URI, so only mail handlers receive it.
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto", contact.getData().getScheme());
        Intent share = clickCard(activity, R.id.card_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Intent premium = clickCard(activity, R.id.card_premium);
        assertEquals(Intent.ACTION_VIEW, premium.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app.pro", premium.getDataString());
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", clickCard(activity, R.id.card_apps).getDataString());
        assertEquals("https://privacy.example/privacy-policy.html", clickCard(activity, R.id.card_privacy).getDataString());

        ArrayList<View> back = new ArrayList<>();
        activity.findViewById(R.id.toolbar_settings).findViewsWithText(back, activity.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The toolbar's back button is found by its content description, the back string, and
        // clicking it finishes the activity.
        back.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
