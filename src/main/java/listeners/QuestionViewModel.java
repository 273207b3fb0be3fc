/*
 * Exposes the quiz tables and the coin count to the UI as live data. The constructor reads the
 * coin value from default shared preferences. It then builds one live source for each of the
 * general, easy and question tables on the database's query executor, and stores each source's
 * live data. Observers of the three table fields receive query results from those sources, and the
 * coin field starts from the saved count.
 */
package listeners;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvafen.izimath.databases.AppDatabase;

import app.data.content.EasyLiveData;
import app.data.content.GeneralLiveData;
import app.data.content.QuestionLiveData;
import app.data.content.QuizDaoImpl;
import androidx.room.RoomSQLiteQuery;

public final class QuestionViewModel extends AndroidViewModel {
    public LiveData easyLiveData;
    public LiveData generalLiveData;
    public LiveData questionLiveData;
    public MutableLiveData<Integer> coins;

    public QuestionViewModel(Application application) {
        super(application);
        // The field is always null at this point in construction, so this block always runs.
        if (this.easyLiveData == null) {
            AppDatabase appDatabase = AppDatabase.getInstance(application);
            MutableLiveData<Integer> coinData = new MutableLiveData<>();
            // Falls back to 0 coins when no "coin" value has been saved.
            coinData.setValue(PreferenceManager.getDefaultSharedPreferences(application.getBaseContext()).getInt("coin", 0));
            QuizDaoImpl quizDaoImpl = (QuizDaoImpl) appDatabase.getQuestionDao();
            // Each query takes zero bound arguments.
            RoomSQLiteQuery generalQuery = RoomSQLiteQuery.acquire("SELECT * FROM general", 0);
            // Each live source gets the DAO, its database's query executor and one query; the live
            // data of each source is what gets exposed to observers.
            GeneralLiveData generalLiveData = new GeneralLiveData(quizDaoImpl, quizDaoImpl.database.getQueryExecutor(), generalQuery);
            RoomSQLiteQuery easyQuery = RoomSQLiteQuery.acquire("SELECT *FROM easy", 0);
            EasyLiveData easyLiveData = new EasyLiveData(quizDaoImpl, quizDaoImpl.database.getQueryExecutor(), easyQuery);
            RoomSQLiteQuery questionQuery = RoomSQLiteQuery.acquire("SELECT * FROM question", 0);
            QuestionLiveData questionLiveData = new QuestionLiveData(quizDaoImpl, quizDaoImpl.database.getQueryExecutor(), questionQuery);
            this.easyLiveData = easyLiveData.getLiveData();
            this.generalLiveData = generalLiveData.getLiveData();
            this.questionLiveData = questionLiveData.getLiveData();
            this.coins = coinData;
        }
    }
}
