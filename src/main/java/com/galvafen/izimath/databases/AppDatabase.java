package com.galvafen.izimath.databases;

import android.content.Context;
import android.util.Log;

import dao.CursoDao;
import dao.ImageDao;
import dao.PublicationDao;
import dao.QuestionDao;

import i1.o_2;

public abstract class AppDatabase extends o_2 {

    public abstract CursoDao getCursoDao();
    public abstract QuestionDao getQuestionDao();
    public abstract PublicationDao getPublicationDao();
    public abstract ImageDao getImageDao();
    public static AppDatabase INSTANCE;
    /**
     * Returns the one shared database, building it on the first call. The method is synchronized,
     * so concurrent first calls build only one instance.
     */
    public static synchronized AppDatabase getInstance(Context context) {

        if (INSTANCE == null) {
            o_2.a_2 builder = new o_2.a_2<>(context, AppDatabase.class, "database.db");
            // Asset path the database file is first populated from when it does not yet exist.
            builder.m = "databases/database.db";
            builder.i = false;
            builder.j = true;
            INSTANCE = (AppDatabase) builder.b();
            Log.i(AppDatabase.class.getName(),"Created database");
        }
        return INSTANCE;
    }

}
