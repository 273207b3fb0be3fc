/*
 * Drives MainActivity on a tall phone screen through the home feed and the courses tab. It clicks
 * rows and menu items and checks which activity each click starts through the shadow's
 * started-activity queue. Each test resets the data and builds MainActivity through
 * StartTest.main. Feed contents appear after setup, so each read of them follows a Wait.until on
 * the same condition. tab() and row() are the lookups the tests share.
 */
package com.galvafen.izimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvafen.izimath.ui.challenge.GameActivity;
import com.galvafen.izimath.ui.home.ActivityTopics;
import com.galvafen.izimath.ui.home.HomeFragment;
import com.galvafen.izimath.ui.home.SearchViewActivity;
import com.galvafen.izimath.ui.home.SettingsActivity;
import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.izimath.katexmathview.MathView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import viewmodel.ContentViewModel;

/** The home feed and the courses tab, from the main screen. */
@RunWith(RobolectricTestRunner.class)
// A phone screen the whole feed fits on.
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest {
    MainActivity activity;

    @Before
    public void setUp() {
        // The reset comes before the activity is built, so the screen loads from the fresh data.
        Wait.freshData();
        activity = StartTest.main(StartTest.intent());
    }

    /**
     * The nav host's primary navigation fragment is the tab on screen. It changes when the bottom
     * bar selects another item, so callers look it up again instead of keeping it.
     */
    Fragment tab() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * findViewHolderForAdapterPosition returns null until the position is laid out, hence the wait
     * before the lookup that is returned.
     */
    RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void feedRowsOpenTheirScreens() throws Exception {
        HomeFragment home = (HomeFragment) tab();
        RecyclerView feed = home.getView().findViewById(R.id.recyclerView);
        // chart, topic of the day, courses strip and the two publications
        Wait.until(() -> home.adapter.getItemCount() == 5);

        RecyclerView.ViewHolder chart = row(feed, 0);
        // On the reset data, the chart row reads 0%.
        assertEquals("0%", ((TextView) chart.itemView.findViewById(R.id.text_percent)).getText().toString());
        chart.itemView.findViewById(R.id.button_chart).performClick();
        assertEquals(GameActivity.class.getName(), StartTest.started(activity));

        RecyclerView.ViewHolder day = row(feed, 1);
        assertEquals(home.adapter.summary.source, ((TextView) day.itemView.findViewById(R.id.course_name)).getText().toString());
        day.itemView.findViewById(R.id.card_topic_day).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenSlidePagerActivity.class.getName(), reader.getComponent().getClassName());
        // The topic-of-the-day card shows summary.source and passes summary.requestId as id_topic;
        // the value is cast to int to compare it with getIntExtra.
        assertEquals((int) home.adapter.summary.requestId, reader.getIntExtra("id_topic", 0));

        RecyclerView strip = row(feed, 2).itemView.findViewById(R.id.myRecyclerView);
        // The strip is a nested list that lays out its own cards later, hence a second wait.
        Wait.until(() -> strip.getChildCount() > 0);
        strip.getChildAt(0).findViewById(R.id.card_topic).performClick();
        Intent topics = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTopics.class.getName(), topics.getComponent().getClassName());
        assertEquals("Arithmetic", topics.getStringExtra("topicName"));

        String publication = ((MathView) row(feed, 3).itemView.findViewById(R.id.text_item)).getDisplayText();
        // Either publication may come first in the feed, so both titles are accepted.
        assertTrue(publication.equals("Welcome") || publication.equals("Tip of the week"));
    }

    @Test
    public void pullToRefreshRendersTheFeedAgainAndTheToolbarMenuOpensScreens() throws Exception {
        HomeFragment home = (HomeFragment) tab();
        Wait.until(() -> home.adapter.getItemCount() == 5);
        // Clearing the items first makes the count of 5 after the refresh proof that the feed was
        // filled again.
        home.adapter.items.clear();
        SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swipe_refresh);
        swipe.setRefreshing(true);
        // This is called directly, as the swipe gesture would call it. Two seconds of idled
        // main-looper time then let the refresh's posted work run and turn the spinner off.
        home.onRefresh();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Wait.until(() -> home.adapter.getItemCount() == 5);
        assertFalse(swipe.isRefreshing());
        // A topic list that comes back empty leaves the feed as it was.
        new ViewModelProvider(home).get(ContentViewModel.class).items.setValue(new ArrayList<>());
        // ViewModelProvider(home) yields the instance the fragment observes, so the empty list
        // reaches the fragment.
        assertEquals(5, home.adapter.getItemCount());

        MaterialToolbar toolbar = home.getView().findViewById(R.id.topAppBar);
        // performIdentifierAction runs the menu item's handler as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(SearchViewActivity.class.getName(), StartTest.started(activity));
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(SettingsActivity.class.getName(), StartTest.started(activity));
    }

    @Test
    public void coursesTabListsCoursesThatOpenTheirTopics() throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        // Idling lets the tab switch's fragment transaction commit before the new tab's view is
        // read.
        ShadowLooper.idleMainLooper();
        RecyclerView courses = tab().getView().findViewById(R.id.recyclerview_courses);
        Wait.until(() -> courses.getChildCount() == 3);
        // Row 1 is Algebra with id 2; its click carries that id as topicId and the name as
        // topicName.
        assertEquals("Algebra", ((TextView) courses.getChildAt(1).findViewById(R.id.textView_card)).getText().toString());
        courses.getChildAt(1).findViewById(R.id.card_topic).performClick();
        Intent topics = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTopics.class.getName(), topics.getComponent().getClassName());
        assertEquals(2, topics.getIntExtra("topicId", 0));
        assertEquals("Algebra", topics.getStringExtra("topicName"));

        tab().getView().findViewById(R.id.card_search).performClick();
        assertEquals(SearchViewActivity.class.getName(), StartTest.started(activity));
    }
}
