/*
 * Exposes two live lists for the reader screens. topics comes from ContentViewModel.topics. images
 * comes from an ImageLiveData that runs a select of every image row on the database's query
 * executor.
 */
package topics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.calc.NumberParcel;
import app.calc.ResultParcel;
import app.data.content.ImageLiveData;
import app.data.content.TemaDaoImpl;

import com.galvafen.izimath.databases.AppDatabase;

import java.util.List;

import viewmodel.ContentViewModel;

/**
 * Topics joined to their course, and every topic image, for the readers and the favorites.
 */
public final class AppViewModel extends AndroidViewModel {
    public final LiveData<List<ResultParcel>> topics;
    public final LiveData<List<NumberParcel>> images;

    public AppViewModel(Application application) {
        super(application);
        topics = ContentViewModel.topics(application);
        // The DAO is cast to TemaDaoImpl to reach its database and executor directly. The cast
        // throws ClassCastException if getImageDao returns another class.
        TemaDaoImpl temaDao = (TemaDaoImpl) AppDatabase.getInstance(application).getImageDao();
        images = new ImageLiveData(temaDao, temaDao.database.getQueryExecutor(), RoomSQLiteQuery.acquire("SELECT * FROM image", 0)).getLiveData();
    }
}
