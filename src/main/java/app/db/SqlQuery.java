package app.db;

/**
 * A query's SQL and the values bound to its placeholders.
 */
public interface SqlQuery {
    String getSql();

    /**
     * Supplies the values for the placeholders in getSql's text.
     */
    void bindTo(SqlBinder binder);
}
