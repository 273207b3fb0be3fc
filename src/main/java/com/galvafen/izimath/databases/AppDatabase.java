/*
 * Declares the Room database with four DAO accessors and hands out one shared instance. The
 * instance is built on the first request from a prepackaged asset and then kept in a static field
 * for every later caller.
 */
package com.galvafen.izimath.databases;

import android.content.Context;
import android.util.Log;

import dao.CursoDao;
import dao.ImageDao;
import dao.PublicationDao;
import dao.QuestionDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract CursoDao getCursoDao();
    public abstract QuestionDao getQuestionDao();
    public abstract PublicationDao getPublicationDao();
    public abstract ImageDao getImageDao();
    public static AppDatabase INSTANCE;
    public static synchronized AppDatabase getInstance(Context context) {

        if (INSTANCE == null) {
            // Room finds the concrete class from the abstract one. The file name is where the copy
            // of the asset is stored. Only the first caller's context is ever used, because later
            // calls return the stored instance.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "database.db");
            builder.createFromAsset("databases/database.db");
            // No migration is required: a file of another version is rebuilt from the asset.
            builder.fallbackToDestructiveMigration();
            INSTANCE = builder.build();
            Log.i(AppDatabase.class.getName(),"Created database");
        }
        return INSTANCE;
    }

}
