/*
 * Keeps record keys whose count is exactly 1.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.ChallengeFragment;

import java.util.function.Predicate;

import app.calc.RecordKey;

public final class LevelOneFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        RecordKey recordKey = (RecordKey) obj;
        int defaultLevel = ChallengeFragment.DEFAULT_LEVEL;
        return recordKey.count.intValue() == 1;
    }
}
