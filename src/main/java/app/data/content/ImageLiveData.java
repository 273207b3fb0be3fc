/*
 * Converts the rows of a prepared Room query into NumberParcel objects and keeps the list up to
 * date. The first compute registers an ImageInvalidationObserver. Its callback calls invalidate,
 * so compute runs again on the executor after each change to the watched table.
 */
package app.data.content;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import app.calc.NumberParcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

public final class ImageLiveData extends ComputableLiveData<List<NumberParcel>> {
    public final TemaDaoImpl dao;
    public ImageInvalidationObserver observer;
    public final RoomSQLiteQuery query;

    public ImageLiveData(TemaDaoImpl temaDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = temaDaoImpl;
        this.query = query;
    }

    @Override
    public final ArrayList compute() {
        ArrayList result;
        // A stored observer means it is already registered, so this block runs only on the first
        // compute.
        if (this.observer == null) {
            ImageInvalidationObserver imageInvalidationObserver = new ImageInvalidationObserver(this, new String[0]);
            this.observer = imageInvalidationObserver;
            // Registered weakly so the tracker does not keep this live data alive.
            this.dao.database.getInvalidationTracker().addWeakObserver(imageInvalidationObserver);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            // The lookup throws unless the query result has an id_tema column, and the same holds
            // for id and picture.
            int temaIdIndex = cursor.getColumnIndexOrThrow("id_tema");
            int pictureIndex = cursor.getColumnIndexOrThrow("picture");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is checked with isNull, but id_tema is read as a primitive int, so a NULL
                // id_tema arrives as 0; picture is read as raw bytes.
                list.add(new NumberParcel(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), cursor.getInt(temaIdIndex), cursor.getBlob(pictureIndex)));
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
