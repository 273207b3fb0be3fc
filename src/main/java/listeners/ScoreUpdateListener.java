/*
 * Shows each animated value of the score animation in the finish dialog's score text.
 */
package listeners;

import android.animation.ValueAnimator;

import com.galvafen.izimath.ui.challenge.FinishPlayDialog;

public final class ScoreUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FinishPlayDialog dialog;

    public ScoreUpdateListener(FinishPlayDialog finishPlayDialog) {
        this.dialog = finishPlayDialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is boxed, so String.valueOf prints its integer form.
        this.dialog.score.setText(String.valueOf(valueAnimator.getAnimatedValue()));
    }
}
