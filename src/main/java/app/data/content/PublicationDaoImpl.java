package app.data.content;

import com.galvafen.izimath.databases.AppDatabase;
import dao.PublicationDao;

import androidx.room.RoomDatabase;

/**
 * Keeps the Room database given at construction, so PublicationLiveData can query it and reach its
 * invalidation tracker.
 */
public final class PublicationDaoImpl implements PublicationDao {
    public final RoomDatabase database;

    public PublicationDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
