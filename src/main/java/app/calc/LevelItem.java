package app.calc;

/**
 * One playable level: an easy row (level 0, content an expression template) or a general row
 * (level 1 to 3, content its label).
 */
public final class LevelItem {
    public final Integer id;
    public final Integer level;
    public final String content;

    /**
     * How content is read depends on level: a template for 0, a label otherwise.
     */
    public LevelItem(Integer id, Integer level, String content) {
        this.id = id;
        this.level = level;
        this.content = content;
    }
}
