/*
 * Click handler for a home chart button that starts a game at its stored difficulty key, such as
 * "easy" or "ninja". The adapter's callback is cast to HomeFragment, so a HomeAdapter given any
 * other HomeCallback fails on click.
 */
package app.home.adapter;

import android.view.View;

import com.galvafen.izimath.ui.home.HomeFragment;

public final class ChartButtonClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final String difficulty;

    public ChartButtonClickListener(HomeAdapter adapter, String difficulty) {
        this.adapter = adapter;
        this.difficulty = difficulty;
    }

    @Override
    public final void onClick(View view) {
        HomeAdapter adapter = this.adapter;
        String diffKey = difficulty;
        ((HomeFragment) adapter.callback).startGame(diffKey);
    }
}
