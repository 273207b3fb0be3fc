/*
 * Runs TOPICS_SQL against the Room database and hands the joined topic-and-course rows to screens:
 * topics() builds the query's LiveData, and the constructor adds it to items as a source.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomSQLiteQuery;

import app.calc.ResultParcel;
import app.data.content.TemaDaoImpl;
import app.data.content.TemasLiveData;

import com.galvafen.izimath.databases.AppDatabase;

import java.util.List;

/**
 * Every topic joined to its course. A mediator, so a screen can post the list again (home's pull
 * to refresh).
 */
public final class ContentViewModel extends AndroidViewModel {
    // Column names are the ones TemasLiveData reads.
    public static final String TOPICS_SQL = "SELECT t.id_curso AS idCourse, t.id_tema AS idTopic, t.nombre_tema AS nameTopic,"
            + " t.contenido AS content, c.imagen AS imageCourse, c.nombre_curso AS nameCourse"
            + " FROM temas t INNER JOIN cursos c ON c.id_curso = t.id_curso ORDER BY t.id_tema";

    public final MediatorLiveData<List<ResultParcel>> items = new MediatorLiveData<>();

    public ContentViewModel(Application application) {
        super(application);
        // Each list the query emits is forwarded unchanged into items.
        items.addSource(topics(application), items::setValue);
    }

    public static LiveData<List<ResultParcel>> topics(Application application) {
        // The cast assumes the database's DAO is a TemaDaoImpl, whose database field supplies the
        // query executor.
        TemaDaoImpl temaDao = (TemaDaoImpl) AppDatabase.getInstance(application).getImageDao();
        // acquire is given 0 bind arguments because the SQL has no placeholders.
        return new TemasLiveData(temaDao, temaDao.database.getQueryExecutor(), RoomSQLiteQuery.acquire(TOPICS_SQL, 0)).getLiveData();
    }
}
