package timing;

import com.galvafen.izimath.ui.challenge.PlayActivity;

/**
 * Posted to the UI thread each second: shows the seconds left on the progress bar.
 */
public final class TickRunnable implements Runnable {
    public final PlayActivity activity;

    public TickRunnable(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This reads remainingSeconds when it runs, not when it is posted. It must run on the UI
        // thread.
        activity.progressBar.setProgress(activity.remainingSeconds);
    }
}
