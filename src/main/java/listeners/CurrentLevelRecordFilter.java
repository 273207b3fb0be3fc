/*
 * Keeps record keys whose count equals the game activity's current level.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.GameActivity;

import java.util.function.Predicate;

import app.calc.RecordKey;

public final class CurrentLevelRecordFilter implements Predicate {
    public final GameActivity activity;

    public CurrentLevelRecordFilter(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final boolean test(Object obj) {
        RecordKey recordKey = (RecordKey) obj;
        int defaultLevel = GameActivity.DEFAULT_LEVEL;
        return recordKey.count.intValue() == this.activity.level;
    }
}
