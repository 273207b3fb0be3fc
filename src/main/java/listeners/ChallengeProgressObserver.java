/*
 * Updates the easy-level progress bar and label from the observed list of records and the saved
 * "easy" score.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.ChallengeFragment;

import java.util.List;

public final class ChallengeProgressObserver implements androidx.lifecycle.Observer {
    public final ChallengeFragment fragment;

    public ChallengeProgressObserver(ChallengeFragment challengeFragment) {
        this.fragment = challengeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChallengeFragment challengeFragment = this.fragment;
        List list = (List) obj;
        int defaultLevel = ChallengeFragment.DEFAULT_LEVEL;
        // The list size is the number of easy records and serves as the divisor.
        challengeFragment.easyCount = list.size();
        // Keeps the divisor below non-zero, as updateProgress does for the other levels.
        if (challengeFragment.easyCount == 0)
            challengeFragment.easyCount++;
        challengeFragment.percent = challengeFragment.scorePrefs.getInt("easy", 0);
        // Integer percentage: 3 saved out of 12 records gives 300 / 12 = 25, shown as "25%".
        challengeFragment.percent = challengeFragment.percent * 100 / challengeFragment.easyCount;
        challengeFragment.percentText = challengeFragment.percent + "%";
        challengeFragment.easyProgress.setProgress(challengeFragment.percent);
        challengeFragment.easyText.setText(challengeFragment.percentText);
    }
}
