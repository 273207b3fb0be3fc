/*
 * Robolectric tests that drive SearchViewActivity through its search box: start() builds the
 * screen and waits for SearchRepository.topics to fill, submit() types a query and fires the
 * keyboard's search action, and layout() settles the main looper and lays out the window so list
 * rows exist before a test reaches them by index. historyRows() reads the history table straight
 * from a new DatabaseHelper to check what a search stored. SearchRepository.topics is static, so
 * every test shares whatever the first load put there.
 */
package com.galvafen.izimath.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.galvafen.izimath.R;
import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;

import data.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.calc.ResultParcel;
import repository.SearchRepository;

@RunWith(RobolectricTestRunner.class)
public class SearchViewActivityTest {

    /** Starts the screen and waits for the content database's topics to reach the search. */
    private static SearchViewActivity start() throws InterruptedException {
        SearchViewActivity activity = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
        // Polls at most 2000 times at 10 ms, so about 20 seconds, and stops as soon as a topic is
        // present; if none ever arrive it still returns, and a later topics.get(0) would then
        // throw.
        for (int i = 0; i < 2000 && SearchRepository.topics.isEmpty(); i++) {
            Thread.sleep(10);
            // Robolectric holds main-thread posts until the looper is idled, so without this step
            // work posted back to the main thread would not run during the wait.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Types the query and presses the keyboard's search key. */
    private static void submit(SearchViewActivity activity, String query) {
        activity.searchView.searchEditText.setText(query);
        activity.searchView.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results and suggestion lists are only read after this, so their rows have been laid
        // out.
        layout(activity);
    }

    private static void layout(SearchViewActivity activity) {
        // Pending posts run first, so the views show the state the search left before they are
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A fixed 480 by 800 window gives the lists room to lay out rows that getChildAt can
        // return.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private static long historyRows(SearchViewActivity activity, String name) {
        // Counts rows whose name equals the given text exactly, so "limit" and "LIMIT" are counted
        // apart.
        return DatabaseUtils.queryNumEntries(new DatabaseHelper(activity).getReadableDatabase(), "history", "name=?",
                new String[] {name});
    }

    @Test
    public void searchWithMatchListsTopicsAndOpensTheReader() throws Exception {
        SearchViewActivity activity = start();
        // Searching the exact title of a loaded topic means at least one result is certain.
        ResultParcel topic = SearchRepository.topics.get(0);
        submit(activity, topic.title);

        assertEquals(topic.title, activity.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, activity.resultsList.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        activity.resultsList.getChildAt(0).findViewById(R.id.card_topic).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenSlidePagerActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes the test fail if the id_topic extra is missing.
        assertEquals(topic.requestId.intValue(), next.getIntExtra("id_topic", -1));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyTextAndShowTopicButton() throws Exception {
        SearchViewActivity activity = start();
        // A nonsense query chosen so no topic title matches it.
        submit(activity, "qqxxzz");

        assertEquals(View.GONE, activity.resultsList.getVisibility());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.VISIBLE, activity.showTopicButton.getVisibility());
    }

    @Test
    public void historyKeepsEachQueryOnceLowerCased() throws Exception {
        SearchViewActivity activity = start();
        submit(activity, "Limit");
        // Reopens the search box so the second query goes through the same submit path.
        activity.toolbar.getMenu().performIdentifierAction(R.id.search_, 0);
        submit(activity, "LIMIT");

        // Two submits that differ only in case leave one row, stored lower-cased.
        assertEquals(1, historyRows(activity, "limit"));
        assertEquals(0, historyRows(activity, "LIMIT"));
    }

    @Test
    public void searchReopenedWithoutAnimationIsShown() throws Exception {
        SearchViewActivity activity = start();
        submit(activity, "limit");
        // With animation off, openSearch has to show the layout at once instead of after an
        // animation.
        activity.searchView.setShouldAnimate(false);
        activity.searchView.openSearch();
        assertEquals(View.VISIBLE, activity.searchView.searchLayout.getVisibility());
    }

    @Test
    public void suggestionClickSubmitsIt() throws Exception {
        SearchViewActivity activity = start();
        submit(activity, "algebra");
        activity.toolbar.getMenu().performIdentifierAction(R.id.search_, 0);
        submit(activity, "limit");
        activity.toolbar.getMenu().performIdentifierAction(R.id.search_, 0);
        // The reopened search lists the stored queries as suggestions; this layout gives the list
        // its rows.
        layout(activity);
        assertTrue(activity.searchView.isOpen);

        // newest first: "limit", then "algebra"
        activity.searchView.suggestionList.getChildAt(1).performClick();
        layout(activity);
        // Clicking a suggestion both closes the search and puts that query in the toolbar title.
        assertFalse(activity.searchView.isOpen);
        assertEquals("algebra", activity.toolbar.getTitle().toString());
    }
}
