/*
 * Challenge menu screen: it shows one card per difficulty, fills the medium, advanced and ninja
 * progress bars from the "my_score" preferences, and launches a game when a card is tapped.
 * onViewCreated binds the views, starts ads and subscribes to the shared QuestionViewModel. Each
 * delivery on generalLiveData runs updateProgress, which counts the entries per difficulty and
 * turns the stored unlock count into a percentage. onClick maps the tapped card to a level code: 0
 * to 3 go to GameActivity, and 4 from the random card goes straight to PlayActivity. PlayActivity
 * writes the same preference file when a round unlocks the next item.
 */
package com.galvafen.izimath.ui.challenge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ads.AdManager;

import app.calc.RecordKey;

import com.galvafen.izimath.R;

import java.util.List;

import listeners.ChallengeProgressObserver;
import listeners.ChallengeTask;
import listeners.LevelOneFilter;
import listeners.LevelThreeFilter;
import listeners.LevelTwoFilter;
import listeners.QuestionViewModel;

import sdk.SdkInitializer;

public class ChallengeFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Level code of the easy card, and the fallback when onClick sees any other view.
     */
    public final static int DEFAULT_LEVEL = 0;

    public TextView mediumText, advancedText, ninjaText, easyText;
    public ProgressBar easyProgress, mediumProgress, advancedProgress, ninjaProgress;
    /**
     * percent and percentText are scratch values, reused in turn for each of the three bars in
     * updateProgress.
     */
    public int easyCount = 1, mediumCount = 1, advancedCount = 1, ninjaCount = 1, percent = 0;
    public AdManager adManager;
    public String percentText = "";
    /**
     * Holds the "my_score" file; its "medium", "advanced" and "ninja" ints are the unlocked counts
     * that updateProgress divides.
     */
    public SharedPreferences scorePrefs;
    public List<RecordKey> challenges;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_challeng, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        easyProgress = view.findViewById(R.id.progress_easy);
        mediumProgress = view.findViewById(R.id.progress_medium);
        advancedProgress = view.findViewById(R.id.progress_advanced);
        ninjaProgress = view.findViewById(R.id.progress_ninja);

        SdkInitializer.initialize(requireContext(),
                new ChallengeTask()
        );

        adManager = new AdManager();
        adManager.init(getContext());

        // Must be assigned before the generalLiveData observer can fire, since updateProgress
        // reads it.
        scorePrefs = requireActivity().getSharedPreferences(
                "my_score", Context.MODE_PRIVATE
        );

        QuestionViewModel viewModel = new ViewModelProvider(this)
                .get(QuestionViewModel.class);

        // LiveData delivers only once the view lifecycle is started, which is after this method
        // returns, so the text views bound further down already exist when the observers run.
        viewModel.easyLiveData.observe(getViewLifecycleOwner(),
                new ChallengeProgressObserver(
                        this
                )
        );

        viewModel.generalLiveData.observe(getViewLifecycleOwner(),
                content -> updateProgress(this, (List) content)
        );

        View easyCard = view.findViewById(R.id.card_easy);
        View mediumCard = view.findViewById(R.id.card_medium);
        View advancedCard = view.findViewById(R.id.card_advanced);
        View ninjaCard = view.findViewById(R.id.card_ninja);
        View randomCard = view.findViewById(R.id.card_random);

        easyText = view.findViewById(R.id.text_easy);
        mediumText = view.findViewById(R.id.text_medium);
        advancedText = view.findViewById(R.id.text_advanced);
        ninjaText = view.findViewById(R.id.text_ninja);

        easyCard.setOnClickListener(this);
        mediumCard.setOnClickListener(this);
        advancedCard.setOnClickListener(this);
        ninjaCard.setOnClickListener(this);
        randomCard.setOnClickListener(this);
    }

    /**
     * Static, so the lambda passes the fragment in explicitly; content is stored as challenges, a
     * list of RecordKey.
     */
    public static void updateProgress(
            ChallengeFragment fragment, List content) {

        fragment.challenges = content;

        // Each count is the number of entries that one level filter accepts, and becomes the
        // denominator for that bar.
        fragment.mediumCount = (int) content.stream()
                .filter(new LevelOneFilter())
                .count();

        fragment.advancedCount = (int) content.stream()
                .filter(new LevelTwoFilter())
                .count();

        fragment.ninjaCount = (int) content.stream()
                .filter(new LevelThreeFilter())
                .count();

        Log.d("Challenge fragment",
                "medium: " + fragment.mediumCount
                        + " advanced: " + fragment.advancedCount
                        + " ninja: " + fragment.ninjaCount
        );

        // keep the divisors below non-zero
        if (fragment.mediumCount == 0)
            fragment.mediumCount++;

        if (fragment.advancedCount == 0)
            fragment.advancedCount++;

        if (fragment.ninjaCount == 0)
            fragment.ninjaCount++;

        // Percentage of a level's entries unlocked: with 3 stored under "medium" and 12 medium
        // entries, 3 * 100 / 12 gives 25, shown as "25%". Integer division rounds down, so 2 of 3
        // shows 66%.
        fragment.percent = fragment.scorePrefs.getInt("medium", 0);
        fragment.percent = fragment.percent * 100 / fragment.mediumCount;

        fragment.percentText = fragment.percent + "%";

        fragment.mediumProgress.setProgress(fragment.percent);
        fragment.mediumText.setText(fragment.percentText);

        fragment.percent = fragment.scorePrefs.getInt("advanced", 0);
        fragment.percent = fragment.percent * 100 / fragment.advancedCount;

        fragment.percentText = fragment.percent + "%";

        fragment.advancedProgress.setProgress(fragment.percent);
        fragment.advancedText.setText(fragment.percentText);

        Log.d("Challenge Fragment", "setProgress: " + fragment.percent);

        fragment.percent = fragment.scorePrefs.getInt("ninja", 0);
        fragment.percent = fragment.percent * 100 / fragment.ninjaCount;

        fragment.percentText = fragment.percent + "%";

        fragment.ninjaProgress.setProgress(fragment.percent);
        fragment.ninjaText.setText(fragment.percentText);
    }

    @Override
    public final void onClick(View view) {

        Intent intent;
        int level;

        // The random card shows an ad first and skips the item list, starting a round directly
        // with level 4, which PlayActivity times and saves like ninja.
        if (view.getId() == R.id.card_random) {

            adManager.showAd(requireActivity());
            intent = new Intent(requireContext(), PlayActivity.class);
            level = 4;
        } else {

            // The checks below are independent and the card ids differ, so at most one of them
            // overrides the default 0 used for the easy card.
            level = DEFAULT_LEVEL;

            if (view.getId() == R.id.card_medium)
                level = 1;

            if (view.getId() == R.id.card_advanced)
                level = 2;

            if (view.getId() == R.id.card_ninja)
                level = 3;

            intent = new Intent(getContext(), GameActivity.class);
        }

        intent.putExtra("level", level);
        // The null options bundle starts the activity with no launch options.
        startActivity(intent, null);
    }
}
