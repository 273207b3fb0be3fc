/*
 * Shows the end-of-round summary from the fragment arguments: level, time, difficulty, score and
 * an unlocked flag. It adds score/10 to the coin total held in the activity-scoped
 * QuestionViewModel. The buttons only close the dialog, finish the host activity or share. The
 * next step is chosen in onDismiss: it either opens GameActivity with the level index or resets
 * the PlayActivity reached through listener for another round. Both paths then save the coin total
 * in the default shared preferences, so unlocked and listener must be set before the dialog
 * closes.
 */
package com.galvafen.izimath.ui.challenge;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.galvafen.izimath.R;
import com.google.android.material.button.MaterialButton;

import listeners.PlayListener;
import listeners.QuestionViewModel;
import listeners.UiObserver;
import ads.AdManager;

public class FinishPlayDialog extends DialogFragment implements View.OnClickListener {
    public TextView score;
    public static final int INITIAL_VALUE = 0;
    public QuestionViewModel viewModel;
    /**
     * Difficulty as an index: 0, 1 and 2 for the easy, medium and advanced strings, and 3 for any
     * other type. It is sent to GameActivity as the "level" extra.
     */
    public int levelIndex = 0;
    /**
     * Copied from the "unlocked" argument; onDismiss uses it to choose between opening
     * GameActivity and restarting the round.
     */
    public boolean unlocked = false;

    /**
     * Cast to PlayListener in onDismiss to reach its activity. When it is null on the not-unlocked
     * path, closing the dialog resets nothing.
     */
    public FinishListener listener;

    public interface FinishListener{}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_play, container, false);
        score = view.findViewById(R.id.score);
        ImageButton btnHome = view.findViewById(R.id.btn_home);
        ImageButton btnShare = view.findViewById(R.id.btn_share);
        MaterialButton quitGame = view.findViewById(R.id.quit_game);
        MaterialButton btnRetry = view.findViewById(R.id.btn_retry);

        TextView txt1 = view.findViewById(R.id.txt_1);
        TextView txt2 = view.findViewById(R.id.txt_2);
        TextView txt3 = view.findViewById(R.id.txt_3);
        TextView unlockedText = view.findViewById(R.id.unlocked);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String typeArg = arguments.getString("type", "Easy");
            int scorePlay = arguments.getInt("score", INITIAL_VALUE);

            // The type string is compared with each resource string in turn. A type equal to the
            // medium string gives 1; a string that matches none gives 3.
            levelIndex = typeArg.equals(getString(R.string.easy)) ? 0 : typeArg.equals(getString(R.string.medium)) ? 1 :
                    typeArg.equals(getString(R.string.advanced)) ? 2 : 3;
            unlocked = arguments.getBoolean("unlocked", false);

            // When unlocked, the message is shown and retry is relabelled; otherwise the message
            // view is removed from the layout so it takes no space.
            if (unlocked){
                unlockedText.setText(getString(R.string.unlocked));
                btnRetry.setText(getString(R.string.go));
            } else unlockedText.setVisibility(View.GONE);

            // Only the label changes: 61 shows go, while 60 keeps the retry label. The button
            // still just closes the dialog either way.
            if (scorePlay > 60) {
                btnRetry.setText(getString(R.string.go));
            }

            // Scoped to the activity, so the coins LiveData is the same object the host activity
            // and its other fragments see.
            viewModel = new ViewModelProvider(requireActivity()).get(QuestionViewModel.class);
            // Coins grow by the score divided by 10 with integer division, so 65 adds 6 and 9 adds
            // nothing; the step is skipped while coins hold no value, and when the dialog is only
            // recreated (e.g. on rotation), as the activity's coins already hold this score.
            if (viewModel.coins.getValue() != null && savedInstanceState == null) {
                viewModel.coins.setValue(viewModel.coins.getValue() + (scorePlay/10));
            }

            // The format receives the "level" argument (default 1) and the fixed total of 10.
            txt1.setText(getString(R.string.level, arguments.getInt("level", 1), 10));
            txt2.setText(getString(R.string.time, arguments.getString("timer", "0:0")));
            txt3.setText(getString(R.string.info_level, typeArg));
        }

        btnHome.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        quitGame.setOnClickListener(this);
        btnRetry.setOnClickListener(this);

        // Registered with this fragment as lifecycle owner, so it stops receiving updates when the
        // fragment is destroyed.
        UiObserver<Integer> coinObserver = new UiObserver<>(0, this);
        viewModel.coins.observe(this, coinObserver);

        return view;
    }

    @Override
    public final void onClick(View v) {
        // Retry only closes the dialog; onDismiss then decides whether to restart the round or
        // open GameActivity.
        if (v.getId() == R.id.btn_retry) {
            dismiss();
        } else if (v.getId() == R.id.quit_game || v.getId() == R.id.btn_home) {
            dismiss();
            requireActivity().finish();
        } else if (v.getId() == R.id.btn_share) {
            AdManager.share(getContext());
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // A rotation only recreates the dialog: its round is neither left nor restarted.
        if (requireActivity().isChangingConfigurations()) {
            super.onDismiss(dialog);
            return;
        }
        // An unlocked level opens GameActivity at levelIndex instead of restarting the current
        // round.
        if (unlocked) {
            Intent gameActivity = new Intent(getContext(), GameActivity.class);
            gameActivity.putExtra("level", levelIndex);
            startActivity(gameActivity, null);
        } else {
            if (listener != null) {
                PlayActivity activity = ((PlayListener) listener).activity;
                // Reset the play screen for a new round.
                activity.score = 0;
                activity.index = 0;
                activity.remainingSeconds = 0;
                activity.timeLimit = 0L;
                activity.answered = false;
                // Every answer button goes back to the tonal colour. The counters above are zeroed
                // before showQuestion and startTimer run, so both calls start from the new round's
                // state.
                activity.answerButton1.setBackgroundColor(activity.getResources().getColor(R.color.btn_tonal));
                activity.answerButton2.setBackgroundColor(activity.getResources().getColor(R.color.btn_tonal));
                activity.answerButton3.setBackgroundColor(activity.getResources().getColor(R.color.btn_tonal));
                activity.answerButton4.setBackgroundColor(activity.getResources().getColor(R.color.btn_tonal));
                activity.showQuestion();
                activity.startTimer();
            }
        }
        // Reached on both paths but not on a rotation. The coin total is stored under "coin", or 0
        // when coins has no value.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.edit().putInt("coin", viewModel.coins.getValue() != null ? viewModel.coins.getValue() : 0).apply();
        super.onDismiss(dialog);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_Izimath);
        // Masking uiMode keeps only the night bits. In day mode the host window gets dark
        // status-bar icons (API 23 and up) on a white bar; night mode or an undefined mode leaves
        // the bar unchanged.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_YES :
                break;
            case Configuration.UI_MODE_NIGHT_NO :
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                requireActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
