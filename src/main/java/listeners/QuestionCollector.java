/*
 * Turns each level record into a question and appends it to the play activity's question list.
 */
package listeners;

import com.galvafen.izimath.ui.challenge.PlayActivity;

import java.util.function.Consumer;

import app.calc.ExpressionGenerator;
import app.calc.LevelRecord;

public final class QuestionCollector implements Consumer {
    public final PlayActivity activity;

    public QuestionCollector(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void accept(Object obj) {
        // answerData needs at least four ';'-separated parts: "7;5;6;8" gives the answer "7" and
        // the options "5", "6" and "8".
        LevelRecord levelRecord = (LevelRecord) obj;
        int defaultLevel = PlayActivity.DEFAULT_LEVEL;
        // answerData holds the answer followed by three options, separated by ';'
        this.activity.questions.add(new ExpressionGenerator(levelRecord.level.intValue(), levelRecord.expression, new String[]{levelRecord.answerData.split(";")[1], levelRecord.answerData.split(";")[2], levelRecord.answerData.split(";")[3]}, levelRecord.answerData.split(";")[0]));
    }
}
