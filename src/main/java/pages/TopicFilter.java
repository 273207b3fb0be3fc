/*
 * Matches the topics whose requestId equals the adapter's currentTopicId. That id is read on each
 * test call, so the match follows the adapter's current page when the filter runs.
 */
package pages;

import java.util.function.Predicate;

import app.calc.ResultParcel;

import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;

/**
 * The topic whose id is the adapter's current page.
 */
public final class TopicFilter implements Predicate<ResultParcel> {
    public final ScreenSlidePagerActivity.SlidePagerAdapter adapter;

    public TopicFilter(ScreenSlidePagerActivity.SlidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean test(ResultParcel topic) {
        return topic.requestId == adapter.currentTopicId;
    }
}
