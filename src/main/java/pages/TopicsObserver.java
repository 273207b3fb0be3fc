/*
 * Receives the topic list, stores it in the pager adapter, and then observes the view model's
 * images. When the images arrive, it stores them, sets the start topic from the intent and
 * refreshes the pager. The order means the pager is refreshed only after it holds both lists.
 */
package pages;

import android.content.Intent;

import androidx.lifecycle.Observer;

import java.util.List;

import app.calc.NumberParcel;
import app.calc.ResultParcel;

import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;

import topics.AppViewModel;

/**
 * Hands the topics, then their images, to the reader's pager and starts it at the intent's topic
 * ("id_topic", 1 when absent).
 */
public final class TopicsObserver implements Observer<List<ResultParcel>> {
    public final ScreenSlidePagerActivity activity;
    public final AppViewModel viewModel;
    public final Intent intent;

    public TopicsObserver(ScreenSlidePagerActivity activity, AppViewModel viewModel, Intent intent) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.intent = intent;
    }

    @Override
    public final void onChanged(List<ResultParcel> topics) {
        ScreenSlidePagerActivity.SlidePagerAdapter adapter = activity.adapter;
        adapter.topics = topics;
        // The image observer is registered inside the topics callback, so images are handled only
        // after a topics value has been delivered.
        viewModel.images.observe(activity, new Observer<List<NumberParcel>>() {
            @Override
            public void onChanged(List<NumberParcel> images) {
                adapter.images = images;
                // The start id is set only after both lists are in place. A missing "id_topic"
                // extra starts the pager at topic 1.
                adapter.setCurrentTopicId(intent.getIntExtra("id_topic", 1));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
