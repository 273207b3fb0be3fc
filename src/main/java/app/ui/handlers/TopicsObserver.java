/*
 * Filters each emitted result list down to the results of one course and hands the filtered list
 * to the topics adapter. The list lives on the activity and is shared with the adapter by
 * reference.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.calc.ResultParcel;
import app.home.adapter.SelectionHost;
import com.galvafen.izimath.ui.home.ActivityTopics;

import java.util.List;

public final class TopicsObserver implements Observer {
    public final ActivityTopics activity;
    public final int topicId;
    public final SelectionHost topicsAdapter;

    public TopicsObserver(ActivityTopics activity, int topicId, SelectionHost topicsAdapter) {
        this.activity = activity;
        this.topicId = topicId;
        this.topicsAdapter = topicsAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivityTopics activity = this.activity;
        int topicId = this.topicId;
        SelectionHost topicsAdapter = this.topicsAdapter;
        List<ResultParcel> results = (List) obj;

        // Each emission rebuilds the course's list rather than adding to the last one.
        activity.topics.clear();
        for (ResultParcel result : results) {
            // A result is kept when its resultCode equals topicId; with topicId 3 and codes 3, 1,
            // 3, two results are kept. A null resultCode throws on unboxing.
            if (result.resultCode.intValue() == topicId) {
                activity.topics.add(result);
            }
        }
        // The adapter gets the activity's own list, so the clear and add calls of the next
        // emission change what it shows.
        topicsAdapter.items = activity.topics;
        topicsAdapter.notifyDataSetChanged();
    }
}
