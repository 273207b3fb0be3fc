/*
 * Keeps level items whose level equals the game activity's current level.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.GameActivity;

import java.util.function.Predicate;

import app.calc.LevelItem;

public final class ResultFilter implements Predicate {
    public final GameActivity activity;

    public ResultFilter(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final boolean test(Object obj) {
        LevelItem levelItem = (LevelItem) obj;
        int defaultLevel = GameActivity.DEFAULT_LEVEL;
        // Compares as int, so a null level would throw here.
        return levelItem.level.intValue() == this.activity.level;
    }
}
