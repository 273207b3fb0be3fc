/*
 * Opens the topic pager for a topic picked from search results, passing the topic's requestId as
 * id_topic and isFavorite as false.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;

import app.calc.ResultParcel;
import app.home.adapter.SelectionHost;
import com.galvafen.izimath.ui.home.SearchViewActivity;
import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;

public final class SearchTopicClickListener implements SelectionHost.Callback {
    public final SearchViewActivity activity;

    public SearchTopicClickListener(SearchViewActivity activity) {
        this.activity = activity;
    }

    @Override // app.home.adapter.SelectionHost.Callback
    public final void onTopicSelected(ResultParcel topic) {
        // The activity itself is the Context that builds the intent and starts the pager.
        Context context = this.activity;
        Intent intent = new Intent(context, ScreenSlidePagerActivity.class);
        intent.putExtra("id_topic", topic.requestId);
        intent.putExtra("isFavorite", false);
        context.startActivity(intent);
    }
}
