/*
 * Reads a query that returns topic and course columns into ResultParcel objects and keeps the list
 * current. Unlike the other live data classes, its observer watches both "temas" and "cursos". A
 * change to either table calls invalidate, which reruns compute on the executor.
 */
package app.data.content;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import app.calc.ResultParcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

public final class TemasLiveData extends ComputableLiveData<List<ResultParcel>> {
    public final TemaDaoImpl dao;
    public TemasInvalidationObserver observer;
    public final RoomSQLiteQuery query;

    public TemasLiveData(TemaDaoImpl temaDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = temaDaoImpl;
        this.query = query;
    }

    @Override
    public final ArrayList compute() {
        ArrayList result;
        if (this.observer == null) {
            // Passing "cursos" as an extra table means course edits also refresh this list, not
            // only topic edits.
            TemasInvalidationObserver temasInvalidationObserver = new TemasInvalidationObserver(this, "cursos");
            this.observer = temasInvalidationObserver;
            // Registered weakly so the tracker does not keep this live data alive.
            this.dao.database.getInvalidationTracker().addWeakObserver(temasInvalidationObserver);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Every lookup throws if its column is missing, so the query must return idCourse,
            // idTopic, nameTopic, content, imageCourse and nameCourse.
            int courseIdIndex = cursor.getColumnIndexOrThrow("idCourse");
            int topicIdIndex = cursor.getColumnIndexOrThrow("idTopic");
            int topicNameIndex = cursor.getColumnIndexOrThrow("nameTopic");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int courseImageIndex = cursor.getColumnIndexOrThrow("imageCourse");
            int courseNameIndex = cursor.getColumnIndexOrThrow("nameCourse");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The topic id comes first in the constructor even though the course id column was
                // looked up first; both become null Integers when NULL. For example, idCourse 1
                // and idTopic 7 give ResultParcel(7, 1, ...).
                list.add(new ResultParcel(cursor.isNull(topicIdIndex) ? null : Integer.valueOf(cursor.getInt(topicIdIndex)), cursor.isNull(courseIdIndex) ? null : Integer.valueOf(cursor.getInt(courseIdIndex)), cursor.getString(topicNameIndex), cursor.getString(contentIndex), cursor.getBlob(courseImageIndex), cursor.getString(courseNameIndex)));
            }
            result = list;
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public final void finalize() {
        // Releases the query back to Room's pool on collection.
        this.query.release();
    }
}
