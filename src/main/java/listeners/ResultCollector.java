/*
 * Converts each record key into a level item and appends it to the game activity's item list.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.GameActivity;

import java.util.function.Consumer;

import app.calc.LevelItem;
import app.calc.RecordKey;

public final class ResultCollector implements Consumer {
    public final GameActivity activity;

    public ResultCollector(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void accept(Object obj) {
        RecordKey recordKey = (RecordKey) obj;
        // The item takes the key's id, count and label, in that order.
        this.activity.items.add(new LevelItem(recordKey.id, recordKey.count, recordKey.label));
    }
}
