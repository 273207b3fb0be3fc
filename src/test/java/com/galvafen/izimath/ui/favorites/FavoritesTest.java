/*
 * Robolectric tests of the favorites tab and of SlidePagerFavorite. Favorite topic ids are stored
 * in the FavoriteDatabase "favorites" table under id_tema, and the tab shows them next to topics
 * from the content database. Tests write ids straight into that table with insertFavorites and
 * show the fragment in a bare AppCompatActivity. waitFor runs the main looper until rows are laid
 * out, and storedIds reads the table back after a removal. Both database singletons are dropped in
 * setUp and closed in tearDown, so every test starts from empty files.
 */
package com.galvafen.izimath.ui.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.calc.ResultParcel;

import com.galvafen.izimath.R;
import com.galvafen.izimath.databases.AppDatabase;

import favorites.FavoriteDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Favorites: add, list, remove (menu, swipe) and open them; the favorites pager's order. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The singletons outlive a test; each test has its own files.
        AppDatabase.INSTANCE = null;
        FavoriteDatabase.database = null;
    }

    @After
    public void tearDown() {
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        // Both databases are closed here because setUp drops both references.
        if (FavoriteDatabase.database != null) FavoriteDatabase.database.close();
    }

    /** Runs the main looper (and its frames) until the check holds; the data loads off it. */
    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!ok.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor moves the clock 20 ms per pass, so frame callbacks run as well as posted
            // tasks; the loop gives up after 20 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue("timed out", ok.getAsBoolean());
    }

    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    void insertFavorites(int... ids) {
        for (int id : ids) {
            ContentValues values = new ContentValues();
            values.put("id_tema", id);
            // Each id becomes its own row with only id_tema set; inserting the same id twice
            // stores it twice.
            FavoriteDatabase.getDatabase(app).insert("favorites", null, values);
        }
    }

    List<Integer> storedIds() {
        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = FavoriteDatabase.getDatabase(app).rawQuery("SELECT id_tema FROM favorites", null)) {
            while (cursor.moveToNext()) ids.add(cursor.getInt(0));
        }
        return ids;
    }

    FavoritesFragment showFavorites(int rows) throws InterruptedException {
        FavoritesFragment fragment = new FavoritesFragment();
        host(fragment);
        // A non-null favorites list marks that loading has finished, which matters for zero rows,
        // where the child count is already 0; the count check then waits for layout.
        waitFor(() -> fragment.favorites != null
                && fragment.recyclerView.getChildCount() == rows);
        return fragment;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(FavoritesFragment fragment, int position) {
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    void assertRemovedToOneRow(FavoritesFragment fragment) throws InterruptedException {
        waitFor(() -> fragment.recyclerView.getChildCount() == 1);
        // Removing position 0 (id 3, Arithmetic) leaves the row for id 7, Geometry.
        assertEquals("Geometry", text(row(fragment, 0), R.id.name_curse));
        assertEquals(List.of(7), storedIds());
        waitFor(() -> fragment.getView().findViewById(R.id.snackbar_text) != null);
        // The snackbar text is a leading space followed by the remove_cart string.
        assertEquals(" " + app.getString(R.string.remove_cart), text(fragment.getView(), R.id.snackbar_text));
    }

    @Test
    public void tabListsFavoritesWithCourseAndImageOrTheEmptyText() throws Exception {
        FavoritesFragment empty = showFavorites(0);
        assertEquals(View.VISIBLE, empty.emptyText.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        insertFavorites(3, 7);
        FavoritesFragment fragment = showFavorites(2);
        assertEquals(View.GONE, fragment.emptyText.getVisibility());
        View first = row(fragment, 0);
        assertEquals("Arithmetic", text(first, R.id.name_curse));
        assertEquals("Multiplication", text(first, R.id.name_theme));
        assertTrue(((ImageView) first.findViewById(R.id.image_icon)).getDrawable() instanceof BitmapDrawable);
        assertEquals("Pythagorean theorem", text(row(fragment, 1), R.id.name_theme));

        // An id no topic has (one dropped from the data) gets no row.
        insertFavorites(99);
        // Id 99 is stored but matches no topic, so a fresh fragment still lists only two
        // favorites.
        assertEquals(2, showFavorites(2).favorites.size());
    }

    @Test
    public void popupMenuRemovesTheRowAndTheStoredFavorite() throws Exception {
        insertFavorites(3, 7);
        FavoritesFragment fragment = showFavorites(2);
        row(fragment, 0).findViewById(R.id.options).performClick();
        // The shadow application returns the newest popup window; clicking item 0 of its list
        // triggers removal.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        items.performItemClick(null, 0, 0);
        assertRemovedToOneRow(fragment);
    }

    static ListView findList(View view) {
        // Depth-first search for the first ListView in the view tree; returns null if there is
        // none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    @Test
    public void swipeRemovesTheRowAndTheEmptyStateFollows() throws Exception {
        insertFavorites(3, 7);
        FavoritesFragment fragment = showFavorites(2);
        // The callback the fragment attached, as the swipe reaches it.
        ItemTouchHelper helper = null;
        // An attached ItemTouchHelper registers itself as an item decoration, so scanning the
        // decorations finds it; the last match wins.
        for (int i = 0; i < fragment.recyclerView.getItemDecorationCount(); i++) {
            if (fragment.recyclerView.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) fragment.recyclerView.getItemDecorationAt(i);
            }
        }
        assertNotNull(helper);
        // The callback is held in a private field, so it is read by reflection.
        java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(0);
        int flags = callback.getMovementFlags(fragment.recyclerView, holder);
        // getMovementFlags packs the swipe directions into bits 8 to 15 and the drag directions
        // into the low byte, so both left and right swipes are expected here.
        assertEquals(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, (flags >> 8) & 0xFF);

        // onSwiped is called directly, as the helper would call it when a swipe finishes.
        callback.onSwiped(holder, ItemTouchHelper.LEFT);
        assertRemovedToOneRow(fragment);

        // A right swipe on the last row empties the table, and the empty text comes back.
        callback.onSwiped(fragment.recyclerView.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        assertEquals(List.of(), storedIds());
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
    }

    SlidePagerFavorite openPager(Intent intent) throws InterruptedException {
        SlidePagerFavorite pager = Robolectric.buildActivity(SlidePagerFavorite.class, intent).setup().get();
        // ViewPager2 tags its fragments "f" plus the item id; the test treats that id as the page
        // index.
        waitFor(() -> pager.adapter.itemCount > 0 && pager.getSupportFragmentManager().findFragmentByTag("f0") != null);
        return pager;
    }

    String pageTitle(SlidePagerFavorite pager, int index) throws InterruptedException {
        ((ViewPager2) pager.findViewById(R.id.pager)).setCurrentItem(index, false);
        waitFor(() -> pager.getSupportFragmentManager().findFragmentByTag("f" + index) != null);
        View page = pager.getSupportFragmentManager().findFragmentByTag("f" + index).getView();
        // Opened from favorites, the page shows the topic as one already.
        assertEquals(View.GONE, page.findViewById(R.id.button_favorite).getVisibility());
        return text(page, R.id.topic_title);
    }

    @Test
    public void rowOpensThePagerAtThatTopic() throws Exception {
        insertFavorites(3, 7);
        FavoritesFragment fragment = showFavorites(2);
        row(fragment, 1).findViewById(R.id.view_foreground).performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(SlidePagerFavorite.class.getName(), next.getComponent().getClassName());
        // The extra carries id 7, the stored topic shown in row 1.
        assertEquals(7, next.getIntExtra("id_topic", 0));

        SlidePagerFavorite pager = openPager(next);
        // The pager opened at topic 7 shows it as page 0.
        assertEquals("Pythagorean theorem", pageTitle(pager, 0));
    }

    @Test
    public void pagerCountsFromTheStartTopicAndWrapsToTheFirst() throws Exception {
        ArrayList<ResultParcel> favorites = new ArrayList<>();
        favorites.add(new ResultParcel(1, 1, "Addition", "a", null, "Arithmetic"));
        favorites.add(new ResultParcel(5, 2, "Powers", "b", null, "Algebra"));
        favorites.add(new ResultParcel(7, 3, "Pythagorean theorem", "c", null, "Geometry"));
        Intent intent = new Intent(app, SlidePagerFavorite.class)
                .putParcelableArrayListExtra("favorites", favorites).putExtra("id_topic", 5);

        SlidePagerFavorite pager = openPager(intent);
        // From the second of three favorites: a page each, the third wraps to the first favorite,
        // whatever order the pages are built in.
        assertEquals(3, pager.adapter.getItemCount());
        // Starting at id 5, "Powers" is page 0, "Pythagorean theorem" is page 1, and page 2 wraps
        // around to "Addition".
        assertEquals("Powers", pageTitle(pager, 0));
        assertEquals("Addition", pageTitle(pager, 2));
        assertEquals("Pythagorean theorem", pageTitle(pager, 1));
    }
}
