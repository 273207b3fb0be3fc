/*
 * Restores the question screen after an answer is shown. It clears the answered flag and sets the
 * tapped button and the correct button back to the tonal color. It then advances the question
 * index and shows the next question.
 */
package listeners;

import android.view.View;

import com.galvafen.izimath.R;
import com.galvafen.izimath.ui.challenge.PlayActivity;

public final class ButtonResetTask implements Runnable {
    public final PlayActivity activity;
    public final View button;

    public ButtonResetTask(PlayActivity playActivity, View view) {
        this.activity = playActivity;
        this.button = view;
    }

    @Override
    public final void run() {
        PlayActivity playActivity = this.activity;
        View view = this.button;
        playActivity.answered = false;
        view.setBackgroundColor(playActivity.getResources().getColor(R.color.btn_tonal));
        playActivity.correctButton.setBackgroundColor(playActivity.getResources().getColor(R.color.btn_tonal));
        // The index must advance before showQuestion, or the same question is shown again.
        playActivity.index++;
        playActivity.showQuestion();
    }
}
