/*
 * Ties the "question" table to one QuestionLiveData, so any change Room's tracker reports there,
 * or in an extra table given, makes it recompute.
 */
package app.data.content;

import java.util.Set;

import androidx.room.InvalidationTracker;

public final class QuestionInvalidationObserver extends InvalidationTracker.Observer {
    public final QuestionLiveData liveData;

    public QuestionInvalidationObserver(QuestionLiveData questionLiveData, String... tables) {
        super("question", tables);
        this.liveData = questionLiveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }
}
