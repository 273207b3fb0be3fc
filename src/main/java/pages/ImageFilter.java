/*
 * Keeps only the images whose topicId equals the adapter's currentTopicId. That id is read on each
 * test call, so the result follows the adapter's current page at the moment the filter runs.
 */
package pages;

import java.util.function.Predicate;

import app.calc.NumberParcel;

import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;

/**
 * The images of the topic on the adapter's current page.
 */
public final class ImageFilter implements Predicate<NumberParcel> {
    public final ScreenSlidePagerActivity.SlidePagerAdapter adapter;

    public ImageFilter(ScreenSlidePagerActivity.SlidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean test(NumberParcel image) {
        return image.topicId == adapter.currentTopicId;
    }
}
