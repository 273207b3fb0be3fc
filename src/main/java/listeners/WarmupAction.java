/*
 * An action whose perform only reads a constant chosen by kind and has no other effect.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.GameActivity;
import com.galvafen.izimath.ui.home.HomeFragment;

import callback.Action;

public final class WarmupAction implements Action {
    public final int kind;

    public WarmupAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void perform() {
        // Kind 0 reads a game constant and any other kind a home constant; neither value is used
        // afterward.
        switch (this.kind) {
            case 0:
                int defaultLevel = GameActivity.DEFAULT_LEVEL;
                break;
            default:
                int noFlags = HomeFragment.NO_FLAGS;
                break;
        }
    }
}
