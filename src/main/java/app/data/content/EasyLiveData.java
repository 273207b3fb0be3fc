/*
 * Maps each row of a prepared Room query to a LevelItem and republishes the list whenever the
 * watched table changes. The first compute registers an EasyInvalidationObserver with the
 * database's tracker. Its onInvalidated calls invalidate, which reruns compute on the executor.
 */
package app.data.content;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import app.calc.LevelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

public final class EasyLiveData extends ComputableLiveData<List<LevelItem>> {
    public final QuizDaoImpl dao;
    public EasyInvalidationObserver observer;
    public final RoomSQLiteQuery query;

    public EasyLiveData(QuizDaoImpl quizDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = quizDaoImpl;
        this.query = query;
    }

    @Override
    public final ArrayList compute() {
        ArrayList result;
        // The null check makes registration happen once; recomputes triggered by the observer skip
        // this block.
        if (this.observer == null) {
            EasyInvalidationObserver easyInvalidationObserver = new EasyInvalidationObserver(this, new String[0]);
            this.observer = easyInvalidationObserver;
            // Registered weakly so the tracker does not keep this live data alive.
            this.dao.database.getInvalidationTracker().addWeakObserver(easyInvalidationObserver);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Each lookup throws if the query result lacks the column, so id, type and content
            // must all be selected.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Both id and type are checked with isNull, so a row with NULL type yields a
                // LevelItem whose type is null rather than 0.
                list.add(new LevelItem(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex)), cursor.getString(contentIndex)));
            }
            result = list;
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's shared pool when the object is collected.
        this.query.release();
    }
}
