package app.data.content;

import com.galvafen.izimath.databases.AppDatabase;

import storage.SqlDatabase;

/**
 * Holds the database shared by the easy, general and question live data.
 */
public final class QuizDaoImpl implements QuizDao {
    public final SqlDatabase database;

    public QuizDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
