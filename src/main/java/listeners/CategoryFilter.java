/*
 * Keeps level records whose category id matches the play activity's current category.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.PlayActivity;

import java.util.function.Predicate;

import app.calc.LevelRecord;

public final class CategoryFilter implements Predicate {
    public final PlayActivity activity;

    public CategoryFilter(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final boolean test(Object obj) {
        LevelRecord levelRecord = (LevelRecord) obj;
        int defaultLevel = PlayActivity.DEFAULT_LEVEL;
        // Compares as int, so a null categoryId would throw here.
        return levelRecord.categoryId.intValue() == this.activity.categoryId;
    }
}
