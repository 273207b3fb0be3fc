/*
 * Holds SQL text and its arguments and feeds them to an SqlBinder, choosing one of the binder's
 * bind calls for each value by its runtime type. As an ObjectTask it reads the same two fields
 * differently: execute treats both as strings and hands them to a StringPairHandler. So bindTo
 * needs args to hold an Object[], while execute needs a String there.
 */
package app.db;

import handlers.StringPairHandler;

import tasks.ObjectTask;
import tasks.TaskArgs;

public final class BoundSqlQuery implements SqlQuery, ObjectTask {
    public Object sql;
    public Object args;

    public BoundSqlQuery() {}

    public BoundSqlQuery(Object queryText, TaskArgs bindValues) {
        this.sql = queryText;
        this.args = bindValues;
    }

    @Override
    public final String getSql() {
        return (String) this.sql;
    }

    @Override
    public final void bindTo(SqlBinder binder) {
        // A null args array binds nothing, and so does an empty one.
        Object[] values = (Object[]) this.args;
        if (values != null) {
            int index = 0;
            // Example: values {null, "a", 5} become bindNull(1), bindString("a", 2) and
            // bindLong(3, 5).
            for (Object value : values) {
                // bind positions are 1-based
                int arg = index + 1;
                if (value == null) {
                    binder.bindNull(arg);
                } else if (value instanceof byte[]) {
                    binder.bindBlob(arg, (byte[]) value);
                } else if (value instanceof Float) {
                    // The float is widened to double, so 0.1f binds as 0.10000000149011612; note
                    // that bindDouble and bindString take the value before the index.
                    binder.bindDouble(((Float) value).floatValue(), arg);
                } else if (value instanceof Double) {
                    binder.bindDouble(((Double) value).doubleValue(), arg);
                } else if (value instanceof Long) {
                    binder.bindLong(arg, ((Long) value).longValue());
                } else if (value instanceof Integer) {
                    // Integer, Short and Byte are all widened to long before binding.
                    binder.bindLong(arg, (long) ((Integer) value).intValue());
                } else if (value instanceof Short) {
                    binder.bindLong(arg, (long) ((Short) value).shortValue());
                } else if (value instanceof Byte) {
                    binder.bindLong(arg, (long) ((Byte) value).byteValue());
                } else if (value instanceof String) {
                    binder.bindString((String) value, arg);
                } else if (value instanceof Boolean) {
                    // Booleans bind as the long 1 for true and 0 for false.
                    binder.bindLong(arg, ((Boolean) value).booleanValue() ? 1L : 0L);
                } else {
                    // An unsupported type stops the loop here, while the values before it stay
                    // bound on the binder.
                    throw new IllegalArgumentException(
                        "Cannot bind "
                            + value
                            + " at index "
                            + arg
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                index = arg;
            }
        }
    }

    @Override
    public final void execute(Object object) {
        final String str = (String) this.sql;
        final String tableName = (String) this.args;
        ((StringPairHandler) object).handle(str, tableName);
    }
}
