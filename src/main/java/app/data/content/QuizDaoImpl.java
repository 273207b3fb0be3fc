package app.data.content;

import com.galvafen.izimath.databases.AppDatabase;
import dao.QuestionDao;

import androidx.room.RoomDatabase;

/**
 * Holds the Room database given at construction; EasyLiveData, GeneralLiveData and
 * QuestionLiveData all query through this field.
 */
public final class QuizDaoImpl implements QuestionDao {
    public final RoomDatabase database;

    public QuizDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
