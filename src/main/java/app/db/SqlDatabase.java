/*
 * Declares the database operations the app calls: transaction control, statement compilation, raw
 * SQL execution and cursor queries built from an SqlQuery.
 */
package app.db;

import android.database.Cursor;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
    void beginTransaction();

    SqlStatement compileStatement(String str);

    void endTransaction();

    void execSql(String str);

    boolean inTransaction();

    boolean isOpen();

    boolean isReadOnly();

    Cursor query(SqlQuery sqlQuery);

    void setTransactionSuccessful();

    void yieldIfContended();
}
