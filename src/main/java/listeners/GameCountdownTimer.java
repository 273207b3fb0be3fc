/*
 * Counts down the play time in one-second ticks, shows minutes and seconds on each tick, and
 * finishes the game when time runs out.
 */
package listeners;

import android.os.CountDownTimer;

import com.galvafen.izimath.ui.challenge.PlayActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class GameCountdownTimer extends CountDownTimer {
    public final PlayActivity activity;

    public GameCountdownTimer(PlayActivity playActivity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = playActivity;
    }

    @Override
    public final void onFinish() {
        PlayActivity playActivity = this.activity;
        int defaultLevel = PlayActivity.DEFAULT_LEVEL;
        playActivity.finishGame();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The seconds are those left after whole minutes: 125000 ms is 2 minutes and 125 - 120 = 5
        // seconds, shown as "02 : 05".
        this.activity.timerText.setText(String.format(Locale.ENGLISH, "%02d : %02d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
    }
}
