/*
 * A compiled statement that takes SqlBinder bind calls, then runs as an insert or an
 * update/delete.
 */
package app.db;

public interface SqlStatement extends SqlBinder {
    long executeInsert();

    int executeUpdateDelete();
}
