package listeners;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.lifecycle.d_2$a;

import com.galvafen.izimath.databases.AppDatabase;

import app.data.content.EasyLiveData;
import app.data.content.GeneralLiveData;
import app.data.content.QuestionLiveData;
import app.data.content.QuizDaoImpl;
import storage.SqlQuery;

public final class QuestionViewModel extends androidx.lifecycle.b_2 {
    public d_2$a easyLiveData;
    public d_2$a generalLiveData;
    public d_2$a questionLiveData;
    public androidx.lifecycle.u_2<Integer> coins;

    public QuestionViewModel(Application application) {
        super(application);
        // Always true in a constructor, so every instance builds its queries and sources anew.
        if (this.easyLiveData == null) {
            AppDatabase appDatabase = AppDatabase.getInstance(application);
            androidx.lifecycle.u_2<Integer> coinData = new androidx.lifecycle.u_2<>();
            // The coin balance is read once from default preferences; later preference changes are
            // not reflected in this value.
            coinData.j(PreferenceManager.getDefaultSharedPreferences(application.getBaseContext()).getInt("coin", 0));
            QuizDaoImpl quizDaoImpl = (QuizDaoImpl) appDatabase.getQuestionDao();
            SqlQuery generalQuery = SqlQuery.create("SELECT * FROM general", 0);
            // Each live source gets the DAO, its database field b and one query; the field b of
            // each source is what gets exposed to observers.
            GeneralLiveData generalLiveData = new GeneralLiveData(quizDaoImpl, quizDaoImpl.database.b, generalQuery);
            SqlQuery easyQuery = SqlQuery.create("SELECT *FROM easy", 0);
            EasyLiveData easyLiveData = new EasyLiveData(quizDaoImpl, quizDaoImpl.database.b, easyQuery);
            SqlQuery questionQuery = SqlQuery.create("SELECT * FROM question", 0);
            QuestionLiveData questionLiveData = new QuestionLiveData(quizDaoImpl, quizDaoImpl.database.b, questionQuery);
            this.easyLiveData = easyLiveData.b;
            this.generalLiveData = generalLiveData.b;
            this.questionLiveData = questionLiveData.b;
            this.coins = coinData;
        }
    }
}
