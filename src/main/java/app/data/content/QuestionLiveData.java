/*
 * Turns the rows of a prepared Room query into LevelRecord objects and keeps that list current.
 * The first compute creates a QuestionInvalidationObserver and registers it with the database's
 * tracker. A change to the watched table then calls invalidate, so compute reruns on the executor
 * and a fresh list is published.
 */
package app.data.content;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import app.calc.LevelRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

public final class QuestionLiveData extends ComputableLiveData<List<LevelRecord>> {
    public final QuizDaoImpl dao;
    public QuestionInvalidationObserver observer;
    public final RoomSQLiteQuery query;

    public QuestionLiveData(QuizDaoImpl quizDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = quizDaoImpl;
        this.query = query;
    }

    @Override
    public final ArrayList compute() {
        ArrayList result;
        // The observer field guards registration, so only the first compute adds an observer to
        // the tracker.
        if (this.observer == null) {
            QuestionInvalidationObserver questionInvalidationObserver = new QuestionInvalidationObserver(this, new String[0]);
            this.observer = questionInvalidationObserver;
            // Registered weakly so the tracker does not keep this live data alive.
            this.dao.database.getInvalidationTracker().addWeakObserver(questionInvalidationObserver);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Each lookup throws if its column is missing, so id, id_general, content and
            // alternatives must all be selected.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int generalIdIndex = cursor.getColumnIndexOrThrow("id_general");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int alternativesIndex = cursor.getColumnIndexOrThrow("alternatives");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and id_general become null Integers when NULL; content and alternatives are
                // passed on as strings in that order.
                list.add(new LevelRecord(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), cursor.isNull(generalIdIndex) ? null : Integer.valueOf(cursor.getInt(generalIdIndex)), cursor.getString(contentIndex), cursor.getString(alternativesIndex)));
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
