/*
 * Robolectric tests of the challenge screens: the progress tab, the level list, and a round in
 * PlayActivity with its pause and finish dialogs, timer bonuses, and coin and unlock rules. Saved
 * unlock counts are kept per difficulty in the "my_score" preferences, and coins are kept under
 * "coin" in the default preferences. Before each test, setUp clears the view model factory and the
 * database singleton. Rounds started through startPlay are collected in plays, so tearDown can
 * destroy them and stop their timers. Time moves only through idle, which advances the main
 * looper's clock; until runs that looper until rows read off the main thread have arrived.
 */
package com.galvafen.izimath.ui.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.LevelAdapter;

import com.galvafen.izimath.R;
import com.galvafen.izimath.databases.AppDatabase;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import listeners.ChallengeProgressObserver;
import listeners.QuestionViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
    // the asset's question rows of general row 1 (medium "Level 1"): expression -> right answer
    static final List<String> BANK1 = Arrays.asList("12 + 7 × 3", "48 ÷ 6 - 2", "5 × (4 + 2)");
    /**
     * Matched to BANK1 by index: "48 ÷ 6 - 2" is at index 1, so its answer is "6".
     */
    static final List<String> ANSWERS1 = Arrays.asList("33", "6", "30");

    Context app;
    SharedPreferences scores;
    /**
     * Every round started by startPlay, kept so tearDown can shut each one down.
     */
    List<ActivityController<PlayActivity>> plays = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the view model factory keeps the first test's application (and its saved coins)
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        AppDatabase.INSTANCE = null;
        // The tests read this file's "easy", "medium" and "ninja" ints as the number of unlocked
        // levels per difficulty.
        scores = app.getSharedPreferences("my_score", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // Runs each round through pause, stop and destroy before the looper is idled below.
        for (ActivityController<PlayActivity> play : plays) play.pause().stop().destroy();
        idle(0); // a dismissed finish dialog restarts the round's timers: stop them for good
        for (ActivityController<PlayActivity> play : plays) play.get().cancelTimers();
        // Closes the database this test opened so the next one starts with its own files.
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
    }

    /** Runs the main looper until the check holds (the rows are read on a background thread). */
    static void until(BooleanSupplier check) throws InterruptedException {
        // At most 2000 passes of idling plus a 10 ms sleep, roughly 20 seconds; the assert below
        // then fails if the check still does not hold.
        for (int i = 0; i < 2000 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(check.getAsBoolean());
    }

    static void idle(long millis) {
        // idleFor moves the paused looper's clock forward by millis and runs every task that falls
        // due; idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * As the tests use it, level picks the difficulty (0 easy, 1 medium, 2 advanced, 4 random), id
     * picks the level row, and content is the easy expression or null.
     */
    PlayActivity startPlay(int level, int id, String content) throws InterruptedException {
        Intent intent = new Intent(app, PlayActivity.class)
                .putExtra("level", level).putExtra("id", id).putExtra("content", content);
        // setup drives the activity to resumed; the questions load afterwards, so the method waits
        // until the list is non-empty.
        ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        plays.add(play);
        PlayActivity activity = play.get();
        until(() -> !activity.questions.isEmpty());
        return activity;
    }

    /**
     * Returns the first button whose text equals the current answer (right) or differs from it
     * (wrong); for a wrong button, any of the other three may come back.
     */
    static Button button(PlayActivity activity, boolean right) {
        String answer = activity.questions.get(activity.index).answer;
        for (Button b : new Button[]{activity.answerButton1, activity.answerButton2,
                activity.answerButton3, activity.answerButton4})
            if (b.getText().toString().equals(answer) == right) return b;
        throw new AssertionError("no such button");
    }

    static boolean lockShown(View row) {
        Drawable lock = ((ImageView) row.findViewById(R.id.img_lock)).getDrawable();
        // A missing drawable counts as no lock, and so does a BitmapDrawable without a bitmap.
        return lock != null && !(lock instanceof BitmapDrawable && ((BitmapDrawable) lock).getBitmap() == null);
    }

    static <T extends Fragment> T dialog(AppCompatActivity activity, Class<T> type) {
        T last = null; // the newest one
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) last = type.cast(f);
        return last;
    }

    @Test
    public void challengeTabShowsProgressAndCardsOpenLevels() throws Exception {
        // Worked out against the 6 easy rows and 2 rows per other difficulty: easy 3/6 gives 50%,
        // medium 1/2 gives 50%, ninja 2/2 gives 100%, and advanced stays unset at 0%.
        scores.edit().putInt("easy", 3).putInt("medium", 1).putInt("ninja", 2).apply();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChallengeFragment fragment = new ChallengeFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View root = host.findViewById(android.R.id.content);
        // 6 easy rows, 2 general rows per difficulty
        until(() -> text(root, R.id.text_easy).equals("50%") && text(root, R.id.text_ninja).equals("100%"));
        assertEquals("50%", text(root, R.id.text_medium));
        assertEquals("0%", text(root, R.id.text_advanced));
        assertEquals(50, ((ProgressBar) root.findViewById(R.id.progress_medium)).getProgress());
        scores.edit().putInt("easy", 0).apply();
        // The observer is called directly with an empty row list after easy is reset to 0, and the
        // easy text must read 0%.
        new ChallengeProgressObserver(fragment).onChanged(new ArrayList<>()); // no easy rows yet
        assertEquals("0%", text(root, R.id.text_easy));

        root.findViewById(R.id.card_advanced).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("level", -1));
        root.findViewById(R.id.card_random).performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("level", -1));
    }

    @Test
    public void levelListUnlocksUpToTheSavedCount() throws Exception {
        scores.edit().putInt("easy", 2).apply();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class,
                new Intent(app, GameActivity.class).putExtra("level", 0)).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler_game);
        // Waits for both six adapter items and six laid-out children, so the holders at positions
        // 2 and 3 exist.
        until(() -> recycler.getAdapter().getItemCount() == 6 && recycler.getChildCount() == 6);
        // With a saved easy count of 2, the row at position 2 is open and the row at position 3 is
        // locked.
        View unlocked = recycler.findViewHolderForAdapterPosition(2).itemView;
        View locked = recycler.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("a×b", text(unlocked, R.id.textContent));
        assertFalse(lockShown(unlocked));
        assertTrue(lockShown(locked));

        locked.findViewById(R.id.card_content).performClick();
        // The click on the locked row starts nothing, so no intent is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
        unlocked.findViewById(R.id.card_content).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a×b", next.getStringExtra("content"));
        // The row at position 2 carries id 3.
        assertEquals(3, next.getIntExtra("id", -1));
        assertEquals(0, next.getIntExtra("level", -1));
        // a holder reused from an unlocked row for a locked one gets the lock back and no click
        LevelAdapter adapter = (LevelAdapter) recycler.getAdapter();
        // One fresh holder is bound first to the open row and then to the locked row, so any lock
        // or click left over from the first bind would show.
        RecyclerView.ViewHolder reused = adapter.onCreateViewHolder(recycler, 0);
        adapter.onBindViewHolder(reused, 2);
        adapter.onBindViewHolder(reused, 3);
        assertTrue(lockShown(reused.itemView));
        reused.itemView.findViewById(R.id.card_content).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        MaterialToolbar toolbar = activity.findViewById(R.id.topAppBar);
        // Runs the share menu item as if it were tapped.
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        // The navigation button has no id to look up, so it is found as the ImageButton whose
        // drawable is the toolbar's navigation icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) // the navigation (back) button
            if (toolbar.getChildAt(i) instanceof ImageButton
                    && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon())
                toolbar.getChildAt(i).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roundShowsTheBankQuestionsScoresAndPauses() throws Exception {
        PlayActivity activity = startPlay(1, 1, null);
        // This medium level's bank holds three questions, so the bar counts them out of 3.
        assertEquals("Level 1/3", activity.infoText.getText().toString());
        // Removing the " = ?" suffix leaves the bank expression, which is then used to look up its
        // answer.
        String shown = activity.contentView.getDisplayText().replace(" = ?", "");
        Button right = button(activity, true);
        assertEquals(ANSWERS1.get(BANK1.indexOf(shown)), right.getText().toString());
        // The four buttons must show four distinct texts.
        assertEquals(4, new HashSet<>(Arrays.asList(activity.answerButton1.getText().toString(),
                activity.answerButton2.getText().toString(), activity.answerButton3.getText().toString(),
                activity.answerButton4.getText().toString())).size());

        // pause: play resumes, back resumes
        activity.findViewById(R.id.pause).performClick();
        idle(0);
        GameDialog pause = dialog(activity, GameDialog.class);
        // The pause dialog counts out of 10, while the info bar counts out of the three bank
        // questions.
        assertEquals("Level 1/10", text(pause.getView(), R.id.txt1));
        pause.getView().findViewById(R.id.btn_play).performClick();
        idle(0);
        assertNull(dialog(activity, GameDialog.class));
        activity.findViewById(R.id.pause).performClick();
        idle(0);
        dialog(activity, GameDialog.class).getDialog()
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertNull(dialog(activity, GameDialog.class));

        // A right answer adds 10 points and shows a +12s bonus.
        right.performClick();
        assertEquals("10", activity.scoreText.getText().toString());
        assertEquals("+12s", activity.bonusText.getText().toString());
        // One second later the next question is shown and the bonus text is empty.
        idle(1000);
        assertEquals("Level 2/3", activity.infoText.getText().toString());
        assertEquals("", activity.bonusText.getText().toString());
        button(activity, true).performClick();
        // Two of the three questions are now answered, so the third is on screen.
        idle(1000);

        // pause on the last question pauses too, then home leaves to the level list
        activity.findViewById(R.id.pause).performClick();
        idle(0);
        // Pausing on the last question still shows the pause dialog, not the finish dialog.
        assertNull(dialog(activity, FinishPlayDialog.class));
        dialog(activity, GameDialog.class).getView().findViewById(R.id.btn_home).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("level", -1));
    }

    @Test
    public void finishDialogUnlocksCreditsCoinsAndOpensTheNextLevel() throws Exception {
        PlayActivity activity = startPlay(0, 1, "a+b");
        // Ten right answers, each followed by a second so the next question comes up.
        for (int i = 0; i < 10; i++) {
            button(activity, true).performClick();
            idle(1000);
        }
        FinishPlayDialog finish = dialog(activity, FinishPlayDialog.class);
        View root = finish.getView();
        assertEquals("New level unlocked!", text(root, R.id.unlocked));
        assertEquals("Level 10/10", text(root, R.id.txt_1));
        assertEquals("Difficulty: Easy", text(root, R.id.txt_3));
        // Finishing level 1 with a saved easy count of 0 raises the count to 1.
        assertEquals(1, scores.getInt("easy", 0));
        // The coin total in the dialog reads 10 only after a further 1.1 seconds have passed.
        idle(1100);
        assertEquals("10", text(root, R.id.score)); // coins: 0 + 100 / 10

        root.findViewById(R.id.btn_share).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        root.findViewById(R.id.btn_retry).performClick();
        idle(0);
        // Retry stores the coins: 0 + 100 / 10 = 10.
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(app).getInt("coin", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("level", -1));
    }

    @Test
    public void unlockNeedsOverSixtyAndASavedCountNotPastTheLevel() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("coin", 5).apply();
        scores.edit().putInt("medium", 3).apply();
        PlayActivity activity = startPlay(1, 2, null);
        // The score is set by hand and finishGame is called directly, so no questions need to be
        // played.
        activity.score = 65;
        activity.finishGame();
        idle(0);
        // Score 65 is over sixty, but the saved count 3 is already past level 2, so it stays 3.
        assertEquals(3, scores.getInt("medium", 0));
        View root = dialog(activity, FinishPlayDialog.class).getView();
        assertEquals(View.GONE, root.findViewById(R.id.unlocked).getVisibility());
        // not unlocked: retry credits the coins (5 + 65 / 10) and starts the round again
        root.findViewById(R.id.btn_retry).performClick();
        idle(0);
        // Worked with integer division: 5 + 65 / 10 = 5 + 6 = 11.
        assertEquals(11, PreferenceManager.getDefaultSharedPreferences(app).getInt("coin", 0));
        assertEquals(0, activity.score);
        assertEquals("Level 1/3", activity.infoText.getText().toString());

        scores.edit().putInt("medium", 0).apply();
        activity.score = 60;
        activity.finishGame();
        // A score of 60 is not over sixty, so the count stays 0.
        assertEquals(0, scores.getInt("medium", 0));
        scores.edit().putInt("medium", 2).apply();
        activity.score = 61;
        activity.finishGame();
        // Score 61 with a saved count of 2 on level 2 raises the count to 3.
        assertEquals(3, scores.getInt("medium", 0));
        idle(0);
        // quit_game finishes the activity.
        dialog(activity, FinishPlayDialog.class).getView().findViewById(R.id.quit_game).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotatingTheFinishDialogNeitherCreditsAgainNorRunsTheOldRound() throws Exception {
        scores.edit().putInt("medium", 3).apply(); // nothing unlocked
        PlayActivity activity = startPlay(1, 2, null);
        activity.score = 65;
        activity.finishGame();
        idle(0);
        // recreate rebuilds the activity as a configuration change would, while the finish dialog
        // is still showing.
        plays.get(0).recreate();
        idle(0);
        assertNotNull(dialog(plays.get(0).get(), FinishPlayDialog.class).getView());
        // 65 / 10 = 6, so the coins value shows the round was credited exactly once.
        assertEquals(6, (int) new ViewModelProvider(plays.get(0).get()).get(QuestionViewModel.class).coins.getValue());
        idle(121_000); // no round restarted on the old screen, so none ends there on a dead fragment manager
    }

    @Test
    public void answersMoveTheTimerByATenthOfTheRound() throws Exception {
        PlayActivity activity = startPlay(4, 0, null); // random: 5 minutes, a tenth is 30 s
        // The timers are cancelled so that the hand-set 100 seconds is not counted down while the
        // answer is checked.
        activity.cancelTimers();
        activity.remainingSeconds = 100;
        button(activity, true).performClick();
        idle(0);
        // A right answer adds a tenth of the round: 100 + 30 = 130 seconds, shown as "02 : 10".
        assertEquals("02 : 10", activity.timerText.getText().toString());
        idle(1000);
        activity.cancelTimers();
        activity.remainingSeconds = 100;
        Button wrong = button(activity, false);
        wrong.performClick();
        idle(0);
        assertEquals("-30s", activity.bonusText.getText().toString());
        assertEquals("01 : 10", activity.timerText.getText().toString()); // 100 - 2 x 30 + 30
        idle(1000);
        activity.cancelTimers();
        // 290 + 30 would be 320, so the time is capped at the full 300 seconds.
        activity.remainingSeconds = 290;
        button(activity, true).performClick();
        idle(0);
        assertEquals("05 : 00", activity.timerText.getText().toString()); // never past the full time

        // 301 seconds uses up the whole five minutes, so the round ends with the finish dialog.
        idle(301_000);
        assertNotNull(dialog(activity, FinishPlayDialog.class));
    }

    @Test
    public void levelsTakeTheirOwnRows() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                new Intent(app, GameActivity.class).putExtra("level", 2)).setup().get();
        until(() -> game.items.size() > 0);
        // The advanced list holds only the rows with ids 3 and 4.
        assertEquals(Arrays.asList(3, 4), Arrays.asList(game.items.get(0).id, game.items.get(1).id));
        assertEquals(2, game.items.size());

        PlayActivity bank = startPlay(2, 5, null);
        HashSet<String> shown = new HashSet<>();
        for (app.calc.ExpressionGenerator q : bank.questions) shown.add(q.expression);
        // Level row 5 of the advanced difficulty draws exactly these three expressions.
        assertEquals(new HashSet<>(Arrays.asList("25% of 80", "√(9 × 16)", "2^10")), shown);
        // A random round takes ten questions.
        assertEquals(10, startPlay(4, 0, null).questions.size());
    }
}
