/*
 * Builds a list of HomeTopicItem from the rows of a prepared Room query and refreshes it when the
 * data changes. The first compute registers a PublicationInvalidationObserver with the database's
 * tracker. That observer calls invalidate on each change to the watched table, which schedules
 * compute again on the executor.
 */
package app.data.content;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import app.calc.HomeTopicItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

public final class PublicationLiveData extends ComputableLiveData<List<HomeTopicItem>> {
    public final PublicationDaoImpl dao;
    public PublicationInvalidationObserver observer;
    public final RoomSQLiteQuery query;

    public PublicationLiveData(PublicationDaoImpl publicationDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = publicationDaoImpl;
        this.query = query;
    }

    @Override
    public final ArrayList compute() {
        ArrayList result;
        // Creating and registering the observer only when the field is null keeps one registration
        // per instance.
        if (this.observer == null) {
            PublicationInvalidationObserver publicationInvalidationObserver = new PublicationInvalidationObserver(this, new String[0]);
            this.observer = publicationInvalidationObserver;
            // Registered weakly so the tracker does not keep this live data alive.
            this.dao.database.getInvalidationTracker().addWeakObserver(publicationInvalidationObserver);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // All four lookups throw if their column is missing, so the query must select id,
            // title, content and image.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int titleIndex = cursor.getColumnIndexOrThrow("title");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int imageIndex = cursor.getColumnIndexOrThrow("image");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each item is built from the title and content strings and the image bytes.
                HomeTopicItem homeTopicItem = new HomeTopicItem(cursor.getString(titleIndex), cursor.getString(contentIndex), cursor.getBlob(imageIndex));
                if (!cursor.isNull(idIndex)) {
                    cursor.getInt(idIndex);
                }
                list.add(homeTopicItem);
            }
            result = list;
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public final void finalize() {
        // Gives the query back to Room's pool when this object is collected.
        this.query.release();
    }
}
