/*
 * Holds the Room database passed in at construction, so the course live data can run its queries
 * against it through the database field.
 */
package app.data.content;

import com.galvafen.izimath.databases.AppDatabase;
import dao.CursoDao;

import androidx.room.RoomDatabase;

public final class CourseDaoImpl implements CursoDao {
    public final RoomDatabase database;

    public CourseDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
