/*
 * Turns the rows of a prepared Room query into a list of CourseItem and keeps that list current.
 * The first compute creates and registers a CursosInvalidationObserver. A later change to the
 * watched table calls invalidate, which makes compute run again on the executor and publish a
 * fresh list.
 */
package app.data.content;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import app.calc.CourseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

public final class CursosLiveData extends ComputableLiveData<List<CourseItem>> {
    public final CourseDaoImpl dao;
    public CursosInvalidationObserver observer;
    public final RoomSQLiteQuery query;

    public CursosLiveData(CourseDaoImpl courseDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = courseDaoImpl;
        this.query = query;
    }

    @Override
    public final ArrayList compute() {
        ArrayList result;
        // The observer is built only on the first compute and kept in the field, so later
        // recomputes do not register it again.
        if (this.observer == null) {
            CursosInvalidationObserver cursosInvalidationObserver = new CursosInvalidationObserver(this, new String[0]);
            this.observer = cursosInvalidationObserver;
            // Registered weakly so the tracker does not keep this live data alive.
            this.dao.database.getInvalidationTracker().addWeakObserver(cursosInvalidationObserver);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so the
            // query must select id_curso, nombre_curso and imagen.
            int idIndex = cursor.getColumnIndexOrThrow("id_curso");
            int nameIndex = cursor.getColumnIndexOrThrow("nombre_curso");
            int imageIndex = cursor.getColumnIndexOrThrow("imagen");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id_curso becomes a null Integer, not 0, while the name and image are
                // passed through as read.
                list.add(new CourseItem(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), cursor.getString(nameIndex), cursor.getBlob(imageIndex)));
            }
            result = list;
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's shared statement pool once this object is collected.
        this.query.release();
    }
}
