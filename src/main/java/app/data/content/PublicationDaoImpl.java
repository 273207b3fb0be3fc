package app.data.content;

import com.galvafen.izimath.databases.AppDatabase;

import storage.SqlDatabase;

/**
 * Holds the database that publication live data use for queries and change tracking.
 */
public final class PublicationDaoImpl implements PublicationDao {
    public final SqlDatabase database;

    public PublicationDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
