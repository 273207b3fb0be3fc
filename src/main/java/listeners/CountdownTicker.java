/*
 * Counts the activity's remaining seconds down by one per run.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.PlayActivity;

import timing.TickRunnable;

public final class CountdownTicker implements Runnable {
    public final PlayActivity activity;

    public CountdownTicker(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void run() {
        int remaining = this.activity.remainingSeconds;
        // With 3 seconds left it stores 2 and posts a fresh TickRunnable to the activity's
        // handler; at 0 it shuts down the scheduler.
        if (remaining > 0) {
            this.activity.remainingSeconds = remaining - 1;
            this.activity.tickTask = new TickRunnable(this.activity);
            this.activity.handler.post(this.activity.tickTask);
        } else {
            this.activity.scheduler.shutdown();
        }
    }
}
