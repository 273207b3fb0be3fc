/*
 * Holds the play activity for the finish-dialog listener and declares no methods of its own.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.FinishPlayDialog;
import com.galvafen.izimath.ui.challenge.PlayActivity;

public final class PlayListener implements FinishPlayDialog.FinishListener {
    public final PlayActivity activity;

    public PlayListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
