/*
 * Receives positional bind values; bindDouble and bindString take the value first, the others take
 * the 1-based index first.
 */
package app.db;

import java.io.Closeable;

public interface SqlBinder extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(String value, int index);
}
