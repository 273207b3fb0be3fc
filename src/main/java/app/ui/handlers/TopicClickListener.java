/*
 * Opens the topic pager for a topic picked from the topics list, passing the topic's requestId as
 * id_topic.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;

import app.calc.ResultParcel;
import app.home.adapter.SelectionHost;
import com.galvafen.izimath.ui.home.ActivityTopics;
import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;

public final class TopicClickListener implements SelectionHost.Callback {
    public final ActivityTopics activity;

    public TopicClickListener(ActivityTopics activity) {
        this.activity = activity;
    }

    @Override // app.home.adapter.SelectionHost.Callback
    public final void onTopicSelected(ResultParcel topic) {
        Context context = this.activity;

        Intent intent = new Intent(context, ScreenSlidePagerActivity.class);
        // Unlike the search-screen listener, this adds no isFavorite extra, so the pager receives
        // only the topic id.
        intent.putExtra("id_topic", topic.requestId);
        context.startActivity(intent);
    }
}
