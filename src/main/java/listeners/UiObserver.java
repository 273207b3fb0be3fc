/*
 * Observer shared by two screens, with kind choosing how each observed value is handled. Kind 0
 * animates a finish dialog's score counting up from 0. Any other kind replaces the home screen's
 * topic list and refreshes its adapter. The owner must be the fragment type that goes with kind,
 * or the cast fails.
 */
package listeners;

import android.animation.ValueAnimator;

import com.galvafen.izimath.ui.challenge.FinishPlayDialog;
import com.galvafen.izimath.ui.home.HomeFragment;

import java.util.List;

public final class UiObserver<T> implements androidx.lifecycle.Observer<T> {
    public final int kind;
    public final androidx.fragment.app.Fragment owner;

    public UiObserver(int kind, androidx.fragment.app.Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T obj) {
        switch (this.kind) {
            case 0:
                FinishPlayDialog finishPlayDialog = (FinishPlayDialog) this.owner;
                int score = ((Integer) obj).intValue();
                int initialValue = FinishPlayDialog.INITIAL_VALUE;
                ValueAnimator valueAnimator = new ValueAnimator();
                // Counts from 0 to the observed score over one second; ScoreUpdateListener writes
                // each step to the dialog.
                valueAnimator.setObjectValues(0, Integer.valueOf(score));
                valueAnimator.addUpdateListener(new ScoreUpdateListener(finishPlayDialog));
                valueAnimator.setDuration(1000L);
                valueAnimator.start();
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                List list = (List) obj;
                homeFragment.topics = list;
                // The adapter gets the same list the fragment holds, and notifyDataSetChanged
                // redraws every row.
                homeFragment.adapter.courses = homeFragment.topics;
                homeFragment.adapter.notifyDataSetChanged();
                return;
        }
    }
}
