/*
 * Opens ActivityTopics and ScreenSlidePagerActivity straight from intents over reset data and
 * checks what they bind: a course's topic rows and image, the reader's page count from the start
 * topic onward, page contents, a favorite stored in FavoriteDatabase, and paging. page() finds a
 * reader page by the tag "f" + position, which FragmentStateAdapter gives a page whose item id is
 * its position. It then waits until that fragment has a view.
 */
package com.galvafen.izimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvafen.izimath.ui.home.ActivityTopics;
import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;
import com.izimath.katexmathview.MathView;

import app.calc.ResultParcel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import favorites.FavoriteDatabase;
import viewmodel.ContentViewModel;

/** A course's topics (ActivityTopics) and the reader's pages (ScreenSlidePagerActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    @Before
    public void setUp() {
        Wait.freshData();
    }

    @Test
    public void courseShowsItsImageAndTopicsAndATopicOpensTheReader() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTopics.class)
                .putExtra("topicId", 3).putExtra("topicName", "Geometry");
        ActivityTopics activity = Robolectric.buildActivity(ActivityTopics.class, intent).setup().get();
        RecyclerView topics = activity.findViewById(R.id.recyclerview_topics);
        // The rows and the course image are checked in one wait, so neither is read before it is
        // set.
        Wait.until(() -> topics.getChildCount() == 2 && activity.topicImage.getDrawable() != null);
        assertEquals("Pythagorean theorem", ((TextView) topics.getChildAt(0).findViewById(R.id.textView_card)).getText().toString());
        assertEquals("Area of a circle", ((TextView) topics.getChildAt(1).findViewById(R.id.textView_card)).getText().toString());
        // The topics emitted again (a refresh) leave the same two rows.
        MediatorLiveData<List<ResultParcel>> items = new ViewModelProvider(activity).get(ContentViewModel.class).items;
        // Posting the current value again acts as a refresh; topics still holding 2 shows the list
        // is replaced, not added to.
        items.setValue(items.getValue());
        assertEquals(2, activity.topics.size());

        topics.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenSlidePagerActivity.class.getName(), next.getComponent().getClassName());
        // The second Geometry row is topic 8, which follows the Pythagorean theorem's topic 7.
        assertEquals(8, next.getIntExtra("id_topic", 0));
    }

    View page(ScreenSlidePagerActivity activity, int position) throws Exception {
        Wait.until(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    @Test
    public void readerOpensAtTheGivenTopicPagesOnAndAddsAFavorite() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenSlidePagerActivity.class).putExtra("id_topic", 7);
        ScreenSlidePagerActivity activity = Robolectric.buildActivity(ScreenSlidePagerActivity.class, intent).setup().get();
        Wait.until(() -> activity.adapter.getItemCount() > 0);
        // The start topic and the ones after it: 7 and 8 of 8.
        assertEquals(2, activity.adapter.getItemCount());

        View first = page(activity, 0);
        assertEquals("Pythagorean theorem", ((TextView) first.findViewById(R.id.topic_title)).getText().toString());
        RecyclerView content = first.findViewById(R.id.recycler_content);
        // Topic 7's content makes three rows: the first is a MathView with the formula and the
        // second is an image.
        Wait.until(() -> content.getChildCount() == 3);
        assertTrue(((MathView) content.getChildAt(0).findViewById(R.id.mathView)).getDisplayText().contains("a^2 + b^2 = c^2"));
        assertTrue(((ImageView) content.getChildAt(1).findViewById(R.id.imageTopic)).getDrawable() != null);

        first.findViewById(R.id.button_favorite).performClick();
        // The favorite is read back straight from the database; its first row holds the page's
        // topic id, 7.
        Cursor cursor = FavoriteDatabase.getDatabase(activity).rawQuery("SELECT id_tema FROM favorites", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(7, cursor.getInt(0));
        cursor.close();

        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        assertEquals("Area of a circle", ((TextView) page(activity, 1).findViewById(R.id.topic_title)).getText().toString());
    }

    /**
     * Builds a reader starting at startTopic and returns once it has at least one page.
     */
    ScreenSlidePagerActivity reader(int startTopic) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenSlidePagerActivity.class).putExtra("id_topic", startTopic);
        ScreenSlidePagerActivity activity = Robolectric.buildActivity(ScreenSlidePagerActivity.class, intent).setup().get();
        Wait.until(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    /**
     * The pager is moved first, because ViewPager2 creates page fragments only around the current
     * item.
     */
    String title(ScreenSlidePagerActivity activity, int position) throws Exception {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(position, false);
        return ((TextView) page(activity, position).findViewById(R.id.topic_title)).getText().toString();
    }

    @Test
    public void readerHasAPageForEachTopicFromTheStartOneInAnyBuildOrder() throws Exception {
        // A start id before the first topic: all 8 topics, the last one included.
        ScreenSlidePagerActivity all = reader(0);
        // Start 0 is below every topic id, so every topic gets a page: 8 in all, the last one at
        // position 7.
        assertEquals(8, all.adapter.getItemCount());
        assertEquals("Area of a circle", title(all, 7));

        ScreenSlidePagerActivity activity = reader(5);
        // Start 5 keeps topics 5 to 8, which makes four pages, with Powers at 0 and Area of a
        // circle at 3.
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("Powers", title(activity, 0));
        assertEquals("Area of a circle", title(activity, 3));
        // Page 1 is read after page 3, so a page created out of order must still show its own
        // topic.
        assertEquals("Linear equations", title(activity, 1));
    }
}
