/*
 * An action whose perform does nothing beyond reading a constant.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.PlayActivity;

import callback.Action;

public final class NoOpAction implements Action {
    @Override
    public final void perform() {
        int defaultLevel = PlayActivity.DEFAULT_LEVEL;
    }
}
