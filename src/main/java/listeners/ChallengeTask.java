/*
 * An action whose perform does nothing beyond reading a constant.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.ChallengeFragment;

import callback.Action;

public final class ChallengeTask implements Action {
    @Override
    public final void perform() {
        int defaultLevel = ChallengeFragment.DEFAULT_LEVEL;
    }
}
