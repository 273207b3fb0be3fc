/*
 * Lazily opens one readable database through DatabaseHelper and returns the same instance to every
 * later caller; the synchronized getter keeps two threads from opening it twice.
 */
package favorites;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import data.DatabaseHelper;

public final class FavoriteDatabase {

    // Singleton instance
    public static SQLiteDatabase database;

    public static synchronized SQLiteDatabase getDatabase(Context context) {
        if (database == null) {
            // Only the context from the first call is used; contexts passed on later calls are
            // ignored.
            database = new DatabaseHelper(context).getReadableDatabase();

            // Log database creation
            Log.i("FavoriteDatabase", "Created database");
        }

        return database;
    }
}
