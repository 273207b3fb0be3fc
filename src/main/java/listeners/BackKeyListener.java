/*
 * Handles the Back key on the game dialog. Back reports "play" to the dialog's result listener and
 * dismisses the dialog.
 */
package listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galvafen.izimath.ui.challenge.GameDialog;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final GameDialog dialog;

    public BackKeyListener(GameDialog gameDialog) {
        this.dialog = gameDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning false lets the dialog handle every other key normally.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            int initialIndex = GameDialog.INITIAL_INDEX;
            return false;
        }
        GameDialog gameDialog = this.dialog;
        GameDialog.GameDialogListener gameDialogListener = gameDialog.resultListener;
        // The listener must be a ReplayCallback; "play" makes it restart the activity's timer.
        if (gameDialogListener != null) {
            ((ReplayCallback) gameDialogListener).onResult("play");
        }
        this.dialog.dismiss();
        return true;
    }
}
