package app.calc;

/**
 * One question row: its id, the general row it belongs to, the expression shown and the
 * alternatives "answer;wrong;wrong;wrong".
 */
public final class LevelRecord {
    public final Integer level;
    public final Integer categoryId;
    public final String expression;
    public final String answerData;

    /**
     * CategoryFilter compares categoryId with PlayActivity.categoryId to pick a general row's
     * questions.
     */
    public LevelRecord(Integer level, Integer categoryId, String expression, String answerData) {
        this.level = level;
        this.categoryId = categoryId;
        this.expression = expression;
        this.answerData = answerData;
    }
}
