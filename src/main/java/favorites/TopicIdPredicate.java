/*
 * Predicate that matches ResultParcel items whose requestId equals the pager adapter's
 * currentTopicId. The id is read on each test call, so later changes to the adapter's current
 * topic are seen.
 */
package favorites;

import app.calc.ResultParcel;

import com.galvafen.izimath.ui.favorites.SlidePagerFavorite;

import java.util.function.Predicate;

import java.util.Objects;

public final class TopicIdPredicate implements Predicate {
    public final SlidePagerFavorite.SlidePagerAdapter pagerState;

    public TopicIdPredicate(SlidePagerFavorite.SlidePagerAdapter adapterState) {
        this.pagerState = adapterState;
    }

    @Override
    public final boolean test(Object o) {
        ResultParcel result = (ResultParcel) o;
        return Objects.equals(result.requestId, this.pagerState.currentTopicId);
    }
}
