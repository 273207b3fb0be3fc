/*
 * Sends the game activity back when the exit view is clicked.
 */
package listeners;

import android.view.View;

import com.galvafen.izimath.ui.challenge.GameActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final GameActivity activity;

    public ExitClickListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.navigateBack(this.activity);
    }
}
