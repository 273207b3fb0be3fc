/*
 * Robolectric tests that read the bundled content through the view models and check that a row
 * written to the database reaches a LiveData observer. Each test drops the AppDatabase singleton
 * in setUp and closes whatever instance it opened in tearDown. The await helper observes a
 * LiveData forever and runs the main looper until a value passes a predicate or 20 seconds pass.
 * The first test walks courses, publications, topics, easy levels and questions. The second test
 * inserts a publication on a worker thread and waits for the list to grow from two rows to three.
 */
package com.galvafen.izimath.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.calc.CourseItem;
import app.calc.HomeTopicItem;
import app.calc.LevelItem;
import app.calc.LevelRecord;
import app.calc.ResultParcel;
import app.ui.handlers.HomeViewModel;

import java.util.List;

import listeners.QuestionViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewmodel.ContentViewModel;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The singletons outlive a test; each test gets its own files.
        AppDatabase.INSTANCE = null;
    }

    @After
    public void tearDown() {
        // Closes the instance this test opened, so its files are released before the next setUp
        // drops the reference.
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
    }

    /** Observes forever and runs the main looper until a value arrives that satisfies the check. */
    static <T> T await(LiveData<T> data, java.util.function.Predicate<T> ready) throws InterruptedException {
        // The value sits in a one-slot array because the lambda may only capture effectively final
        // locals; the observer is never removed.
        Object[] last = new Object[1];
        data.observeForever(v -> last[0] = v);
        long end = System.currentTimeMillis() + 20000;
        // Keeps going while there is no value yet or the value fails the check, and the 20-second
        // deadline has not passed; each idle delivers posted main-thread work such as LiveData
        // dispatches.
        while ((last[0] == null || !ready.test((T) last[0])) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A timeout just ends the loop, so the check is repeated here to fail with a message
        // instead of returning null or a stale value.
        assertTrue("no value from live data", last[0] != null && ready.test((T) last[0]));
        return (T) last[0];
    }

    static <T> T await(LiveData<T> data) throws InterruptedException {
        // Takes the first non-null value.
        return await(data, v -> true);
    }

    @Test
    public void assetContentComesBackThroughTheViewModels() throws Exception {
        HomeViewModel home = new HomeViewModel(app);
        List<CourseItem> courses = await((LiveData<List<CourseItem>>) home.coursesLiveData);
        assertEquals(3, courses.size());
        assertTrue(courses.get(0).image.length > 0);
        List<HomeTopicItem> publications = await((LiveData<List<HomeTopicItem>>) home.publicationsLiveData);
        assertEquals(2, publications.size());

        List<ResultParcel> topics = await(new ContentViewModel(app).items);
        assertTrue(topics.size() >= 8);
        // Each topic carries its course's name and image.
        ResultParcel first = topics.get(0);
        assertEquals(courses.get(0).name, first.source);
        assertEquals((int) courses.get(0).id, (int) first.resultCode);
        assertTrue(first.payload.length > 0);

        QuestionViewModel quiz = new QuestionViewModel(app);
        List<LevelItem> easy = await((LiveData<List<LevelItem>>) quiz.easyLiveData);
        // For example, "a+b" or "a×b" pass this check: they have level 0 and only letters and the
        // four operator signs.
        assertTrue(easy.stream().allMatch(e -> e.level == 0 && e.content.matches("[a-z+\\-×÷]+")));
        List<LevelRecord> questions = await((LiveData<List<LevelRecord>>) quiz.questionLiveData);
        // The random round takes ten questions.
        assertTrue(questions.size() >= 10);
        // Each question's answerData must split on semicolons into exactly four parts.
        assertTrue(questions.stream().allMatch(q -> q.answerData.split(";").length == 4));
    }

    @Test
    public void insertedRowReachesTheObserver() throws Exception {
        LiveData<List<HomeTopicItem>> publications = new HomeViewModel(app).publicationsLiveData;
        // Waiting for the two asset rows first means the later size-3 check can only be met by the
        // inserted row.
        await(publications, l -> l.size() == 2);
        AppDatabase db = AppDatabase.getInstance(app);
        // Room refuses writes on the main thread.
        Thread writer = new Thread(() -> db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO publication (title, content) VALUES (?, ?)", new Object[]{"News", "text"})));
        writer.start();
        // Joining makes sure the insert has committed before the observer is awaited.
        writer.join();
        List<HomeTopicItem> after = await(publications, l -> l.size() == 3);
        // The new row comes third, after the two asset publications.
        assertEquals("News", after.get(2).title);
    }
}
