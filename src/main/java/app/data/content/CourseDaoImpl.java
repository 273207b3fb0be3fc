package app.data.content;

import com.galvafen.izimath.databases.AppDatabase;

import storage.SqlDatabase;

/**
 * Holds the database that course live data use for queries and change tracking.
 */
public final class CourseDaoImpl implements CourseDao {
    public final SqlDatabase database;

    public CourseDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
