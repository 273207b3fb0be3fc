/*
 * Clears the activity's bonus text when run, typically after a delay.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.PlayActivity;

public final class ClearTextTask implements Runnable {
    public final PlayActivity activity;

    public ClearTextTask(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void run() {
        this.activity.bonusText.setText("");
    }
}
