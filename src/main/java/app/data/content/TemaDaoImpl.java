package app.data.content;

import com.galvafen.izimath.databases.AppDatabase;

import storage.SqlDatabase;

/**
 * Holds the database shared by the topic and image live data.
 */
public final class TemaDaoImpl implements TemaDao {
    public final SqlDatabase database;

    public TemaDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
