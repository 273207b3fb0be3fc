/*
 * Builds two live data streams for the home screen: one over every row of the publication table
 * and one over every row of the cursos table. Each is backed by a Room query handed to a live data
 * wrapper together with the database's query executor. RandomTopicObserver attaches observers to
 * both fields.
 */
package app.ui.handlers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.content.CourseDaoImpl;
import app.data.content.CursosLiveData;
import app.data.content.PublicationDaoImpl;
import app.data.content.PublicationLiveData;

import com.galvafen.izimath.databases.AppDatabase;

import androidx.room.RoomSQLiteQuery;

public final class HomeViewModel extends AndroidViewModel {
    public final LiveData coursesLiveData;
    public final LiveData publicationsLiveData;

    public HomeViewModel(Application application) {
        super(application);
        // The cast to the implementation class exposes its database field, whose query executor is
        // passed to the live data wrapper.
        PublicationDaoImpl publicationDao = (PublicationDaoImpl) AppDatabase.getInstance(application).getPublicationDao();
        // The query has no bind arguments, so the argument count given to acquire is 0.
        RoomSQLiteQuery publicationQuery = RoomSQLiteQuery.acquire("SELECT *FROM publication", 0);
        this.publicationsLiveData = new PublicationLiveData(publicationDao, publicationDao.database.getQueryExecutor(), publicationQuery).getLiveData();
        CourseDaoImpl courseDao = (CourseDaoImpl) AppDatabase.getInstance(application).getCursoDao();
        RoomSQLiteQuery courseQuery = RoomSQLiteQuery.acquire("SELECT *FROM cursos", 0);
        this.coursesLiveData = new CursosLiveData(courseDao, courseDao.database.getQueryExecutor(), courseQuery).getLiveData();
    }
}
