/*
 * Reads the rows of a prepared Room query into RecordKey objects and keeps the list in step with
 * the database. On the first compute a GeneralInvalidationObserver is registered with the
 * database's invalidation tracker. Later changes to the watched table call invalidate, so compute
 * runs again on the executor.
 */
package app.data.content;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import app.calc.RecordKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

public final class GeneralLiveData extends ComputableLiveData<List<RecordKey>> {
    public final QuizDaoImpl dao;
    public GeneralInvalidationObserver observer;
    public final RoomSQLiteQuery query;

    public GeneralLiveData(QuizDaoImpl quizDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = quizDaoImpl;
        this.query = query;
    }

    @Override
    public final ArrayList compute() {
        ArrayList result;
        // Registration happens only while no observer is stored, so each instance registers
        // exactly once.
        if (this.observer == null) {
            GeneralInvalidationObserver generalInvalidationObserver = new GeneralInvalidationObserver(this, new String[0]);
            this.observer = generalInvalidationObserver;
            // Registered weakly so the tracker does not keep this live data alive.
            this.dao.database.getInvalidationTracker().addWeakObserver(generalInvalidationObserver);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // The lookup throws if the column is missing, so the query must return id, content and
            // type.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String content = cursor.getString(contentIndex);
                // Only id and type are checked for NULL; each NULL becomes a null Integer instead
                // of 0.
                Integer type = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
                // The constructor takes the type before the content, the reverse of the order in
                // which they were read; for example, id 4, content "x", type 2 becomes
                // RecordKey(4, 2, "x").
                list.add(new RecordKey(id, type, content));
            }
            result = list;
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public final void finalize() {
        // Hands the query back to Room's pool when this object is collected.
        this.query.release();
    }
}
