package pages;

import java.util.function.Predicate;

import app.calc.ResultParcel;

import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;

/**
 * Topics before the start topic; the pager shows the start topic and those after it.
 */
public final class ExcludedTopicFilter implements Predicate<ResultParcel> {
    public final ScreenSlidePagerActivity.SlidePagerAdapter adapter;

    public ExcludedTopicFilter(ScreenSlidePagerActivity.SlidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean test(ResultParcel topic) {
        // Strictly less, so the topic whose requestId equals currentTopicId fails the filter and
        // the pager shows it.
        return topic.requestId < adapter.currentTopicId;
    }
}
