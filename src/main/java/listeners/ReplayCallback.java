/*
 * Receives results from the game dialog for the play activity.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.GameDialog;
import com.galvafen.izimath.ui.challenge.PlayActivity;

public final class ReplayCallback implements GameDialog.GameDialogListener {
    public final PlayActivity activity;

    public ReplayCallback(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    public final void onResult(String str) {
        int defaultLevel = PlayActivity.DEFAULT_LEVEL;
        // Only "play" restarts the timer, but the answered flag is cleared for any result.
        if (str.equals("play")) {
            this.activity.startTimer();
        }
        this.activity.answered = false;
    }
}
