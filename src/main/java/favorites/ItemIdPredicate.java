/*
 * Predicate that matches NumberParcel items whose topicId equals the captured result's requestId;
 * requestId is unboxed, so a null value throws.
 */
package favorites;

import app.calc.NumberParcel;
import app.calc.ResultParcel;

import java.util.function.Predicate;

public final class ItemIdPredicate implements Predicate {
    public final ResultParcel result;

    public ItemIdPredicate(ResultParcel resultRef) {
        this.result = resultRef;
    }

    @Override
    public final boolean test(Object o) {
        return ((NumberParcel) o).topicId == this.result.requestId.intValue();
    }
}
