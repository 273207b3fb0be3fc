/*
 * Opens the per-user SQLite file through SQLiteOpenHelper, which calls onCreate on first open to
 * create both tables. create is a plain factory for the constructor.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The user's own database: favorite topics (id_tema) and the search history (name).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "user.db";
    public static final int VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static DatabaseHelper create(Context context) {
        return new DatabaseHelper(context);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A row holds only a topic id, and the schema sets no unique constraint on id_tema, so the
        // same id can be stored more than once.
        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY AUTOINCREMENT, id_tema INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
