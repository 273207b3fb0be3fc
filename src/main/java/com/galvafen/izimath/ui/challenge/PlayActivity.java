/*
 * Timed multiple-choice quiz round. onCreate binds the views and builds the question list,
 * synchronously from an ExpressionGenerator for easy items or from questionLiveData otherwise.
 * showQuestion then places the correct answer on a random one of four buttons. onClick scores a
 * tap, adjusts remainingSeconds, and then restarts the clock through startTimer, opens the pause
 * dialog, or ends the round through finishGame, which may raise the stored unlock count and shows
 * FinishPlayDialog. startTimer and cancelTimers share the CountDownTimer, the scheduler and the
 * handler callbacks; onPause and onStop stop them and onResume restarts them.
 */
package com.galvafen.izimath.ui.challenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ads.AdManager;

import app.calc.ExpressionGenerator;

import com.galvafen.izimath.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.izimath.katexmathview.MathView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import listeners.ButtonResetTask;
import listeners.CategoryFilter;
import listeners.ClearTextTask;
import listeners.CountdownTicker;
import listeners.GameCountdownTimer;
import listeners.NoOpAction;
import listeners.PlayListener;
import listeners.QuestionCollector;
import listeners.QuestionViewModel;
import listeners.ReplayCallback;

import sdk.SdkInitializer;

import timing.TickRunnable;

public class PlayActivity
        extends AppCompatActivity
        implements View.OnClickListener {
    public MathView contentView;
    public TextView infoText, timerText, bonusText, scoreText;
    /**
     * correctButton is whichever of the four buttons showQuestion gave the right answer, so it can
     * be highlighted after a wrong tap.
     */
    public Button answerButton1, answerButton2, answerButton3,
            answerButton4, correctButton;
    public List<ExpressionGenerator> questions = new ArrayList<>();
    public CountDownTimer countDownTimer;
    public ScheduledExecutorService scheduler;

    public TickRunnable tickTask;
    public CountdownTicker countdownTask;
    /**
     * index is the current question position. categoryId comes from the "id" extra, and 0 selects
     * ten random questions in loadQuestions. remainingSeconds is the whole-second time left that
     * startTimer restarts from.
     */
    public int index = 0, categoryId = 0, level,
            remainingSeconds = 0, score = 0;
    public static final int DEFAULT_LEVEL = 0;
    /**
     * totalTime is the level's full round length in milliseconds; a tenth of it is the unit every
     * bonus and penalty uses.
     */
    public long timeLimit = 0, totalTime;
    public final Handler handler = new Handler();
    /**
     * Set once a tap has been handled for the current question; showQuestion and finishGame clear
     * it.
     */
    public boolean answered = false;
    public LinearProgressIndicator progressBar;
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play);

        // Only light mode changes the status bar, darkening its icons from API 23 and tinting the
        // bar otherwise.
        int nightModeFlags = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;

        switch (nightModeFlags) {

            case Configuration.UI_MODE_NIGHT_NO: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else getWindow().setStatusBarColor(getResources()
                        .getColor(R.color.color_primary_));

            }

            case Configuration.UI_MODE_NIGHT_YES: {
                //ignored
            }

            case Configuration.UI_MODE_NIGHT_UNDEFINED: {
                //ignored
            }
        }

        adManager = new AdManager();
        SdkInitializer.initialize(this,
                new NoOpAction()
        );

        adManager.init(getApplicationContext());

        contentView = findViewById(R.id.textContent);
        infoText = findViewById(R.id.info);
        timerText = findViewById(R.id.txt_timer);
        bonusText = findViewById(R.id.txt_add);
        scoreText = findViewById(R.id.score);

        answerButton1 = findViewById(R.id.alternative1);
        answerButton2 = findViewById(R.id.alternative2);
        answerButton3 = findViewById(R.id.alternative3);
        answerButton4 = findViewById(R.id.alternative4);
        progressBar = findViewById(R.id.progress);
        Button pauseButton = findViewById(R.id.pause);

        answerButton1.setOnClickListener(this);
        answerButton2.setOnClickListener(this);
        answerButton3.setOnClickListener(this);
        answerButton4.setOnClickListener(this);
        pauseButton.setOnClickListener(this);

        categoryId = getIntent().getExtras().getInt("id", 0);
        level = getIntent().getExtras().getInt("level", DEFAULT_LEVEL);

        // Easy rounds build their questions here from the item's content; other levels wait for
        // the view model.
        if (level == DEFAULT_LEVEL) {

            String content = getIntent().getExtras().getString("content");
            int typeId = getIntent().getExtras().getInt("id");
            ExpressionGenerator generator = new ExpressionGenerator(content, typeId);
            ExecutorService executor = Executors.newFixedThreadPool(1);

            try {
                Future<List<ExpressionGenerator>> future = executor.submit(generator);
                // The one task is in: let its thread end once it is done.
                executor.shutdown();
                // get waits for the generator to finish, so isDone below is already true. Any
                // failure lands in the catch, and no question is shown.
                questions = future.get();

                if (future.isDone()) {

                    // An empty list ends the round at once with score 0.
                    if (index < questions.size())
                        showQuestion();
                    else finishGame();
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        } else observeQuestions();
    }

    public final void finishGame() {

        System.out.println("--------------FINISH----------------");

        boolean unlocked = false;

        // In this class each correct answer adds 10, so more than 60 needs at least seven correct
        // answers.
        if (score > 60) {

            SharedPreferences scorePrefs = getSharedPreferences(
                    "my_score", Context.MODE_PRIVATE
            );

            String type;

            // Level 4 from the random card falls through to "ninja" here, and likewise for the
            // title below.
            if (level == DEFAULT_LEVEL) {

                type = "easy";

            } else if (level == 1) {

                type = "medium";

            } else if (level == 2) {

                type = "advanced";

            } else {
                type = "ninja";
            }

            int unlockedId = scorePrefs.getInt(type, 0);

            // The count rises by one only when this category is at or beyond the stored count:
            // with 2 stored, winning category 2 stores 3, while replaying category 1 changes
            // nothing.
            if (unlockedId <= categoryId) {

                SharedPreferences.Editor editor = scorePrefs.edit();
                editor.putInt(type, (unlockedId + 1));
                editor.apply();
                unlocked = true;
            }
        }

        // Stops the clock before the dialog appears, so the countdown does not run on behind it.
        cancelTimers();

        FinishPlayDialog finalDialog = new FinishPlayDialog();
        Bundle arguments = new Bundle();
        // Here "level" is the number of the question reached, not the difficulty.
        arguments.putInt("level", index + 1);
        arguments.putInt("score", score);
        // The clock text is passed only when the last question was reached; otherwise the dialog
        // shows "00:00".
        arguments.putString("timer", (index + 1) == questions.size()
                ? timerText.getText().toString() : "00:00");

        int title;

        if (level == DEFAULT_LEVEL) {

            title = R.string.easy;

        } else if (level == 1) {

            title = R.string.medium;

        } else if (level == 2) {

            title = R.string.advanced;
        } else {

            title = R.string.ninja;
        }

        arguments.putString("type", getString(title));

        arguments.putBoolean("unlocked", unlocked);
        finalDialog.listener =
                new PlayListener(
                        this
                );

        answered = false;

        adManager.showAd(this);

        finalDialog.setArguments(arguments);
        finalDialog.show(getSupportFragmentManager(), null);
    }

    public final void showQuestion() {

        infoText.setText(getString(R.string.level, (index + 1), questions.size()));

        // Picks slot 1 to 4 for the correct answer, and results[0] to results[2] fill the other
        // buttons in order, so results needs at least three entries. For example, answerIndex 3
        // puts the answer on button 3 and the results on buttons 1, 2 and 4.
        Random random = new Random();
        int answerIndex = random.nextInt(4) + 1;

        String correctAnswer = questions.get(index).answer;

        switch (answerIndex) {
            case 1: {
                answerButton1.setText(correctAnswer);
                correctButton = answerButton1;
                answerButton2.setText(questions.get(index).results[0]);
                answerButton3.setText(questions.get(index).results[1]);
                answerButton4.setText(questions.get(index).results[2]);

                break;
            }

            case 2: {
                answerButton2.setText(correctAnswer);
                correctButton = answerButton2;
                answerButton1.setText(questions.get(index).results[0]);
                answerButton3.setText(questions.get(index).results[1]);
                answerButton4.setText(questions.get(index).results[2]);

                break;
            }

            case 3: {
                answerButton3.setText(correctAnswer);
                correctButton = answerButton3;
                answerButton1.setText(questions.get(index).results[0]);
                answerButton2.setText(questions.get(index).results[1]);
                answerButton4.setText(questions.get(index).results[2]);

                break;
            }

            case 4: {
                answerButton4.setText(correctAnswer);
                correctButton = answerButton4;
                answerButton1.setText(questions.get(index).results[0]);
                answerButton2.setText(questions.get(index).results[1]);
                answerButton3.setText(questions.get(index).results[2]);

                break;
            }
        }

        contentView.setDisplayText(
                getString(R.string.content, questions.get(index).expression));

        // Reopens the buttons to taps for the new question.
        answered = false;
    }

    public final void observeQuestions() {

        QuestionViewModel viewModel = new ViewModelProvider(this).get(QuestionViewModel.class);

        viewModel.questionLiveData.observe(
                this,
                content -> loadQuestions(this, (List) content)
        );
    }

    public static void loadQuestions(PlayActivity playActivity, List existing) {

        List secondary;

        // Category 0, which the random card gets by sending no "id", shuffles the whole list in
        // place and takes its first ten. Any other category keeps only the entries CategoryFilter
        // accepts.
        if (playActivity.categoryId == 0) {
            Collections.shuffle(existing);
            secondary = existing.subList(0, 10);

        } else {
            secondary = (List) existing.stream()
                    .filter(new CategoryFilter(
                            playActivity
                    ))
                    .collect(Collectors.toList());
        }

        // A second shuffle mixes the order within the chosen set before QuestionCollector receives
        // each entry.
        Collections.shuffle(secondary);
        secondary.forEach(
                new QuestionCollector(
                        playActivity
                )
        );

        // Same start check as the easy path: show the first question, or finish at once when
        // nothing was collected.
        if (playActivity.index < playActivity.questions.size())
            playActivity.showQuestion();
        else playActivity.finishGame();
    }

    public final void startTimer() {

        // Full round lengths are 1, 2, 3 and 5 minutes. For the non-easy levels the progress bar
        // maximum is that length in seconds.
        if (level == DEFAULT_LEVEL)
            timeLimit = TimeUnit.MINUTES.toMillis(1);

        else if (level == 1) {

            timeLimit = TimeUnit.MINUTES.toMillis(2);
            progressBar.setMax(120);

        } else if (level == 2) {

            timeLimit = TimeUnit.MINUTES.toMillis(3);

            progressBar.setMax(180);
        } else {

            timeLimit = TimeUnit.MINUTES.toMillis(5);
            progressBar.setMax(300);
        }

        totalTime = timeLimit;

        // A positive remainingSeconds means a round in progress, which restarts from that time
        // instead of the full length.
        if (remainingSeconds > 0)
            timeLimit = remainingSeconds * 1000L;

        // a partly used round gets a tenth of the full time back, capped at the full time
        if (timeLimit > 0 && timeLimit < totalTime) {

            // With ninja's 300000 ms a tenth is 30000, so 100 s left becomes 130 s, while 290 s
            // left is capped at 300 s. A fresh round, or a limit of zero or less, gets the full
            // length.
            long extraTime = (long) (totalTime * 0.1);
            timeLimit += extraTime;

            if (timeLimit > totalTime)
                timeLimit = totalTime;
        } else timeLimit = totalTime;

        // Whole seconds, truncated; onClick's penalties subtract from this value.
        remainingSeconds = (int) (timeLimit / 1000);

        // Stops the previous scheduler, callbacks and CountDownTimer so that only one clock runs.
        // These are null before the first call and are assigned together below.
        if (scheduler != null) {
            scheduler.shutdown();
            handler.removeCallbacks(tickTask);
            handler.removeCallbacks(countdownTask);
            countDownTimer.cancel();
        }

        countDownTimer = new GameCountdownTimer(this, timeLimit).start();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // CountdownTicker runs at once and then every second on a single background thread,
        // alongside GameCountdownTimer started on the same limit.
        scheduler.scheduleAtFixedRate(
                countdownTask = new CountdownTicker(
                        this
                ),
                0, 1, TimeUnit.SECONDS
        );
    }

    @Override
    public void onClick(View view) {

        // Once a question is answered, further taps on answer buttons are ignored until answered
        // is cleared. Pause still goes through, and it sets the flag too.
        if (answered && view.getId() != R.id.pause)
            return;

        answered = true;

        // Bonus and penalty in whole seconds: 6 for easy, 12 for medium, 18 for advanced and 30
        // for ninja.
        int extraTime = (int) ((totalTime * 0.1) / 1000);

        int viewId = view.getId();

        // A correct tap leaves remainingSeconds alone. The "+" shown is the tenth that startTimer
        // adds when the clock restarts, so 30 s left on easy becomes 36 s.
        if ((viewId == R.id.alternative1 || viewId == R.id.alternative2
                || viewId == R.id.alternative3 || viewId == R.id.alternative4)
                && ((Button) view).getText().equals(questions.get(index).answer)) {

            view.setBackgroundColor(getResources().getColor(android.R.color.holo_green_light));
            String extra = "+" + extraTime + "s";
            bonusText.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            bonusText.setText(extra);
            score += 10;
            scoreText.setText(String.valueOf(score));
            Handler handler = new Handler();
            handler.postDelayed(
                    new ClearTextTask(
                            this
                    ),
                    1000
            );
        } else {

            if (viewId != R.id.pause) {

                // Easy with 30 s left: the two deductions give 18, and startTimer's tenth brings
                // it to 24, a net loss of 6.
                remainingSeconds -= extraTime;
                bonusText.setTextColor(getResources().getColor(android.R.color.holo_red_light));

                String lowExtra = "-" + extraTime + "s";

                bonusText.setText(lowExtra);
                new Handler().postDelayed(
                        new ClearTextTask(
                                this
                        ),
                        1000
                );

                view.setBackgroundColor(getResources()
                        .getColor(android.R.color.holo_red_light));

                correctButton.setBackgroundColor(getResources()
                        .getColor(android.R.color.holo_green_light));

                // Subtracted twice, as startTimer gives every restarted round a tenth back: the
                // round loses just the tenth shown.
                remainingSeconds -= extraTime;
            }
        }

        // Pause is not an answer: it pauses on the last question too.
        if (questions.size() != index + 1 || viewId == R.id.pause) {

            // An answer before the last question restarts the clock while time is left, and ends
            // the round if the penalty has used it up. ButtonResetTask is posted to run a second
            // later.
            if (viewId != R.id.pause && index < questions.size() - 1) {

                new Handler().postDelayed(
                        new ButtonResetTask(
                                this, view
                        ),
                        1000
                );

                if (remainingSeconds > 0)
                    startTimer();
                else finishGame();
            } else if (viewId == R.id.pause) {

                // Deducts a tenth, so a later startTimer, which adds a tenth to a partly used
                // round, continues from the time left at the pause. onResume uses the same offset.
                int extra = (int) ((totalTime * 0.1) / 1000);
                remainingSeconds -= extra;

                cancelTimers();

                GameDialog gameDialog = new GameDialog();
                Bundle arguments = new Bundle();
                // The question number reached, as in finishGame.
                arguments.putInt(
                        "level",
                        index + 1
                );

                arguments.putString(
                        "timer",
                        timerText.getText().toString()
                );

                int title;

                if (level == DEFAULT_LEVEL) {

                    title = R.string.easy;

                } else if (level == 1) {

                    title = R.string.medium;

                } else if (level == 2) {

                    title = R.string.advanced;

                } else {

                    title = R.string.ninja;
                }

                arguments.putString("type", getString(title));
                gameDialog.setArguments(arguments);

                gameDialog.resultListener =
                        new ReplayCallback(
                                this
                        );

                adManager.showAd(this);
                gameDialog.show(getSupportFragmentManager(), null);
            }

            return;
        }

        // Reached only when the last question is answered, right or wrong.
        finishGame();
    }

    /**
     * Does nothing before the first startTimer. After an earlier stop, calling it again only
     * repeats the shutdown and cancel.
     */
    public final void cancelTimers() {

        if (scheduler != null) {
            scheduler.shutdown();
            countDownTimer.cancel();
            handler.removeCallbacks(tickTask);
            handler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public final void onPause() {

        // Stops the clock while the activity is not in front; onResume rebuilds it.
        cancelTimers();
        super.onPause();
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Removes the tenth that startTimer adds back, so a resumed round continues from the time
        // left: on easy, 40 s drops to 34 and startTimer returns it to 40. On the first resume
        // after onCreate totalTime is still 0, so nothing is removed and startTimer gives the full
        // length.
        remainingSeconds -= (int) ((totalTime * 0.1) / 1000);
        timeLimit -= (long) (totalTime * 0.1);

        startTimer();
    }

    @Override
    public final void onStop() {

        // Stops the clock again in case the activity stops without a matching onPause cancel
        // taking effect.
        cancelTimers();
        super.onStop();
    }
}
