/*
 * Covers MainActivity's start: the splash hand-off, the theme read from prefSyncFrequency, the
 * drawer, the bottom tabs, the launcher shortcut actions and the deep link to search. The static
 * helpers main, intent, saveTheme and started are shared with HomeTest.
 * MainActivity.deepLinkHandled is static and so outlives any one activity. setUp clears it along
 * with the data and earlier screens, and the night mode is set back to follow-system after each
 * test.
 */
package com.galvafen.izimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galvafen.izimath.ui.home.SearchViewActivity;
import com.galvafen.izimath.ui.home.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start (theme, drawer, tabs), the launcher shortcuts and the deep link. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Wait.freshData();
        Wait.forgetEarlierScreens();
        MainActivity.deepLinkHandled = false;
    }

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static MainActivity main(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and nav controller are ready.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    static void saveTheme(String theme) {
        // commit() writes before it returns, so an activity built next reads the value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("prefSyncFrequency", theme).commit();
    }

    static String started(MainActivity activity) {
        // Pops the next started intent; if nothing was started, getComponent is called on null,
        // throws, and the test fails.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherLeadsToTheHomeTabWithFourTabsAndTheSavedTheme() {
        saveTheme("dark");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash starts MainActivity and finishes itself; its intent is then reused to build
        // MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity activity = main(next);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        // The bar has four tabs, and home is the destination shown first.
        assertEquals(4, bar.getMenu().size());
        assertEquals(R.id.navigation_home, activity.navController.getCurrentDestination().getId());

        // The bottom bar switches tabs.
        bar.setSelectedItemId(R.id.navigation_search);
        assertEquals(R.id.navigation_search, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void lightThemeIsAppliedAndDefaultLeavesTheMode() {
        saveTheme("light");
        main(intent());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        saveTheme("default");
        main(intent());
        // Saving default and starting again leaves the mode at NO from the light start, so default
        // does not reset it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /** The drawer slides on drawn frames, which only a draw runs here. */
    static void slide(MainActivity activity) {
        // Each of the 30 rounds draws the whole decor into a bitmap of its size and then idles the
        // looper for 20 ms, 600 ms in all.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            decor.draw(canvas);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void drawerOpensFromTheHomeToolbarAndItsItemsAct() {
        MainActivity activity = main(intent());
        DrawerLayout drawer = activity.drawerLayout;
        ArrayList<View> nav = new ArrayList<>();
        // The toolbar's navigation button is described by the app name.
        activity.findViewById(R.id.topAppBar).findViewsWithText(nav, activity.getString(R.string.app_name), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first view found is the navigation button; clicking it starts the drawer opening.
        nav.get(0).performClick();
        slide(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        NavigationView navigationView = activity.findViewById(R.id.navigation_view);
        // Choosing settings starts SettingsActivity and also closes the drawer, which again needs
        // drawn frames.
        navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), started(activity));
        slide(activity);
        // isDrawerVisible is false only once the drawer is fully off screen.
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        // The premium link sits in the drawer's header view, not in its menu.
        navigationView.getHeaderView(0).findViewById(R.id.premium).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app.pro", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shortcutsOpenSearchOrFavorites() {
        // The search shortcut action makes MainActivity's setup start the search screen.
        ActivityController<MainActivity> search = Robolectric.buildActivity(MainActivity.class,
                intent().setAction("com.galvafen.izimath.Search.Shortcut")).setup();
        assertEquals(SearchViewActivity.class.getName(), started(search.get()));
        // A recreated screen (rotation) does not open search again.
        search.recreate();
        // recreate() builds the activity again with the same intent, so a null here shows the
        // shortcut acts once.
        assertNull(shadowOf(search.get()).getNextStartedActivity());
        MainActivity favorites = main(intent().setAction("com.galvafen.izimath.Favorites.Shortcut"));
        // The favorites shortcut switches tabs instead of starting an activity.
        assertEquals(R.id.navigation_favorites, favorites.navController.getCurrentDestination().getId());

        // The courses tab opened with the shortcut flag opens the search screen.
        Bundle args = new Bundle();
        args.putBoolean("shortcut", true);
        favorites.navController.navigate(R.id.navigation_search, args);
        // Idling lets the courses fragment be created and act on the flag.
        ShadowLooper.idleMainLooper();
        assertEquals(SearchViewActivity.class.getName(), started(favorites));
    }

    @Test
    public void deepLinkOpensSearchWithItsLastSegmentOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/search/fractions"))).setup();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SearchViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fractions", next.getStringExtra("deeplink"));
        // A recreated screen with the same intent does not open search again.
        controller.recreate();
        // As with the shortcut, the recreated activity gets the same link and starts nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // A link with no path opens the home tab and no search.
        MainActivity.deepLinkHandled = false;
        // The flag was cleared just above, so this start is judged on the bare link alone.
        MainActivity bare = main(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")));
        assertEquals(R.id.navigation_home, bare.navController.getCurrentDestination().getId());
        assertNull(shadowOf(bare).getNextStartedActivity());
    }
}
