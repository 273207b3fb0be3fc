package app.data.content;

import com.galvafen.izimath.databases.AppDatabase;
import dao.ImageDao;

import androidx.room.RoomDatabase;

/**
 * Holds the Room database given at construction; ImageLiveData and TemasLiveData both run their
 * queries through this field.
 */
public final class TemaDaoImpl implements ImageDao {
    public final RoomDatabase database;

    public TemaDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
