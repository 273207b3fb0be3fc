package app.ui.handlers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.d_2$a;

import app.data.content.CourseDaoImpl;
import app.data.content.CursosLiveData;
import app.data.content.PublicationDaoImpl;
import app.data.content.PublicationLiveData;

import com.galvafen.izimath.databases.AppDatabase;

import sqlite.SqlQuery;

public final class HomeViewModel extends AndroidViewModel {
    public final d_2$a coursesLiveData;
    public final d_2$a publicationsLiveData;

    /**
     * Both live data fields come from the shared AppDatabase instance and run on its
     * queryExecutor. Each query selects every row of its table, publication and cursos.
     */
    public HomeViewModel(Application application) {
        super(application);
        PublicationDaoImpl publicationDao = (PublicationDaoImpl) AppDatabase.getInstance(application).getPublicationDao();
        SqlQuery publicationQuery = SqlQuery.acquire("SELECT *FROM publication", 0);
        this.publicationsLiveData = new PublicationLiveData(publicationDao, publicationDao.database.queryExecutor, publicationQuery).liveData;
        CourseDaoImpl courseDao = (CourseDaoImpl) AppDatabase.getInstance(application).getCursoDao();
        SqlQuery courseQuery = SqlQuery.acquire("SELECT *FROM cursos", 0);
        this.coursesLiveData = new CursosLiveData(courseDao, courseDao.database.queryExecutor, courseQuery).liveData;
    }
}
