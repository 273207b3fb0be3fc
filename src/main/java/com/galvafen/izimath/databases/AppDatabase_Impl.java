/*
 * Implements the abstract database for Room by supplying the schema SQL, checking an opened file
 * against the expected schema, emptying the tables and creating each DAO on demand.
 * createOpenHelper wraps a delegate whose callbacks RoomOpenHelper invokes when a file is created,
 * opened or migrated. The helper it returns is what getOpenHelper later yields to clearAllTables.
 * The DAO getters share the instance's lock, and each caches its object in a volatile field, so
 * repeated calls return the same object.
 */
package com.galvafen.izimath.databases;

import android.content.Context;

import app.data.content.CourseDaoImpl;
import dao.CursoDao;
import dao.ImageDao;
import dao.PublicationDao;
import app.data.content.PublicationDaoImpl;
import dao.QuestionDao;
import app.data.content.QuizDaoImpl;
import app.data.content.TemaDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each field holds the DAO that its getter builds on first request. volatile lets the getter's
     * unlocked null check see an object that was published under the lock. The field names differ
     * from the classes they hold: imageDao holds a TemaDaoImpl, questionDao a QuizDaoImpl and
     * cursoDao a CourseDaoImpl.
     */
    public volatile CourseDaoImpl cursoDao;
    public volatile TemaDaoImpl imageDao;
    public volatile PublicationDaoImpl publicationDao;
    public volatile QuizDaoImpl questionDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) declares schema version 1. RoomOpenHelper compares it with the version
        // stored in the file to choose between creation, migration and dropping and recreating the
        // tables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            // Runs only for a file without tables. These statements must keep the same column
            // types, nullability, foreign keys and indices that validateMigration expects, so edit
            // the two together.
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cursos` (`id_curso` INTEGER PRIMARY KEY AUTOINCREMENT, `nombre_curso` TEXT NOT NULL, `imagen` BLOB)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `publication` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `content` TEXT, `image` BLOB)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `easy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `content` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `general` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT, `type` INTEGER)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_general` INTEGER NOT NULL, `content` TEXT, `alternatives` TEXT, FOREIGN KEY(`id_general`) REFERENCES `general`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                supportSQLiteDatabase.execSQL("CREATE  INDEX `index_question_id` ON `question` (`id`)");
                supportSQLiteDatabase.execSQL("CREATE  INDEX `index_question_id_general` ON `question` (`id_general`)");
                // image references temas, which is only created two statements later. SQLite
                // accepts this because a foreign key's target is resolved when rows are written,
                // not when the table is created.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_tema` INTEGER NOT NULL, `picture` BLOB NOT NULL, FOREIGN KEY(`id_tema`) REFERENCES `temas`(`id_tema`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                supportSQLiteDatabase.execSQL("CREATE  INDEX `index_image_id_tema` ON `image` (`id_tema`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `temas` (`id_tema` INTEGER PRIMARY KEY AUTOINCREMENT, `id_curso` INTEGER NOT NULL, `nombre_tema` TEXT NOT NULL, `contenido` TEXT, FOREIGN KEY(`id_curso`) REFERENCES `cursos`(`id_curso`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                supportSQLiteDatabase.execSQL("CREATE  INDEX `index_temas_id_curso` ON `temas` (`id_curso`)");
                // Row 42 of room_master_table stores the identity hash. RoomOpenHelper reads it on
                // open and compares it with the hash passed to its constructor below, so the two
                // strings must stay identical.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fc3502e87eafbf15e2ec68ddc30aea3b\")");
            }

            // Used when the tables are recreated destructively: every table made above is dropped,
            // and Room then calls createAllTables again. Indices go with their tables.
            // room_master_table is left in place, and createAllTables overwrites its row with
            // INSERT OR REPLACE.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `cursos`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `publication`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `easy`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `general`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `question`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `image`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `temas`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open handle for the base class, then switches on foreign key
                // enforcement. SQLite keeps this setting per connection and off by default, so it
                // has to run on every open for the REFERENCES clauses to take effect. The
                // invalidation tracker is set up on this handle before the registered callbacks
                // see it.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Builds the expected description of each table and compares it with what
            // TableInfo.read finds in the file. It stops at the first table that differs and
            // throws an IllegalStateException that prints both versions. A later table is never
            // checked if an earlier one fails.
            @Override
            public final void validateMigration(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(3);
                // The last argument is the column's position in the primary key: 1 marks the key
                // column, 0 any other column. The third argument marks NOT NULL.
                hashMap.put("id_curso", new TableInfo.Column("id_curso", "INTEGER", false, 1));
                hashMap.put("nombre_curso", new TableInfo.Column("nombre_curso", "TEXT", true, 0));
                hashMap.put("imagen", new TableInfo.Column("imagen", "BLOB", false, 0));
                // The two empty sets are the expected foreign keys and indices, in the order the
                // TableInfo constructor takes them.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("cursos", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "cursos");
                if (!tableInfo.equals(read)) {
                    throw new IllegalStateException("Migration didn't properly handle cursos(com.galvafen.izimath.entities.Curso).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                hashMap2.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                hashMap2.put("image", new TableInfo.Column("image", "BLOB", false, 0));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("publication", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "publication");
                if (!tableInfo2.equals(read2)) {
                    throw new IllegalStateException("Migration didn't properly handle publication(com.galvafen.izimath.entities.Publication).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                hashMap3.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
                hashMap3.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("easy", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "easy");
                if (!tableInfo3.equals(read3)) {
                    throw new IllegalStateException("Migration didn't properly handle easy(com.galvafen.izimath.entities.EasyLevel).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(3);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                hashMap4.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                hashMap4.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("general", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "general");
                if (!tableInfo4.equals(read4)) {
                    throw new IllegalStateException("Migration didn't properly handle general(com.galvafen.izimath.entities.General).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(4);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                // id_general is declared NOT NULL in its CREATE statement, so the flag here is
                // true. A file where this column allows null fails the comparison and reports both
                // schemas.
                hashMap5.put("id_general", new TableInfo.Column("id_general", "INTEGER", true, 0));
                hashMap5.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                hashMap5.put("alternatives", new TableInfo.Column("alternatives", "TEXT", false, 0));
                HashSet hashSet9 = new HashSet(1);
                // Expects question.id_general to point at general.id, with NO ACTION on update and
                // delete as in the CREATE clause. The two column lists are paired by position.
                hashSet9.add(new TableInfo.ForeignKey("general", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"id_general"}), Arrays.asList(new String[]{"id"})));
                HashSet hashSet10 = new HashSet(2);
                // Expects two non-unique indices (false), named exactly as in createAllTables.
                hashSet10.add(new TableInfo.Index("index_question_id", false, Arrays.asList(new String[]{"id"})));
                hashSet10.add(new TableInfo.Index("index_question_id_general", false, Arrays.asList(new String[]{"id_general"})));
                TableInfo tableInfo5 = new TableInfo("question", hashMap5, hashSet9, hashSet10);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "question");
                if (!tableInfo5.equals(read5)) {
                    throw new IllegalStateException("Migration didn't properly handle question(com.galvafen.izimath.entities.Question).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(3);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                hashMap6.put("id_tema", new TableInfo.Column("id_tema", "INTEGER", true, 0));
                hashMap6.put("picture", new TableInfo.Column("picture", "BLOB", true, 0));
                HashSet hashSet11 = new HashSet(1);
                // Expects image.id_tema to refer to temas.id_tema. temas itself is validated after
                // this child table.
                hashSet11.add(new TableInfo.ForeignKey("temas", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"id_tema"}), Arrays.asList(new String[]{"id_tema"})));
                HashSet hashSet12 = new HashSet(1);
                hashSet12.add(new TableInfo.Index("index_image_id_tema", false, Arrays.asList(new String[]{"id_tema"})));
                TableInfo tableInfo6 = new TableInfo("image", hashMap6, hashSet11, hashSet12);
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "image");
                if (!tableInfo6.equals(read6)) {
                    throw new IllegalStateException("Migration didn't properly handle image(com.galvafen.izimath.entities.Image).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("id_tema", new TableInfo.Column("id_tema", "INTEGER", false, 1));
                hashMap7.put("id_curso", new TableInfo.Column("id_curso", "INTEGER", true, 0));
                hashMap7.put("nombre_tema", new TableInfo.Column("nombre_tema", "TEXT", true, 0));
                hashMap7.put("contenido", new TableInfo.Column("contenido", "TEXT", false, 0));
                HashSet hashSet13 = new HashSet(1);
                // Expects temas.id_curso to refer to cursos.id_curso, completing the chain from
                // image through temas to cursos.
                hashSet13.add(new TableInfo.ForeignKey("cursos", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"id_curso"}), Arrays.asList(new String[]{"id_curso"})));
                HashSet hashSet14 = new HashSet(1);
                hashSet14.add(new TableInfo.Index("index_temas_id_curso", false, Arrays.asList(new String[]{"id_curso"})));
                TableInfo tableInfo7 = new TableInfo("temas", hashMap7, hashSet13, hashSet14);
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "temas");
                if (!tableInfo7.equals(read7)) {
                    throw new IllegalStateException("Migration didn't properly handle temas(com.galvafen.izimath.entities.Temas).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
            }
        }, "fc3502e87eafbf15e2ec68ddc30aea3b", "34c56a990f3c47c4e8e0e3c127e3cec8");
        // Without a context no configuration can be built, so creation fails here with
        // IllegalArgumentException instead of at the first query.
        Context context = databaseConfiguration.context;
        if (context != null) {
            // The false flags (no-backup directory, data loss on recovery) are passed through to
            // the helper factory along with the file name, which may be null.
            return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final void clearAllTables() {
        // Room's contract: empties every table in one transaction, children before parents.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // With foreign_keys ON, the order prevents any delete from leaving a child row whose
            // parent is gone. question rows go before general, image before temas, and temas
            // before cursos. publication and easy have no keys.
            for (String table : new String[]{"question", "image", "temas", "cursos", "publication", "easy", "general"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. An exception
            // from any DELETE rolls back every table emptied so far.
            super.endTransaction();
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Names the seven tables whose changes observers are notified about. The two empty maps
        // mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), Collections.emptyMap(), new String[]{"cursos", "publication", "easy", "general", "question", "image", "temas"});
    }

    /**
     * Double-checked lazy creation. Once the object exists, the volatile read returns it without
     * taking the lock. Inside the lock the null check runs again, so two threads racing on first
     * use still build a single QuizDaoImpl, returned as the QuestionDao.
     */
    @Override
    public final QuestionDao getQuestionDao() {
        QuizDaoImpl quizDaoImpl;
        if (this.questionDao != null) {
            return this.questionDao;
        }
        synchronized (this) {
            if (this.questionDao == null) {
                this.questionDao = new QuizDaoImpl(this);
            }
            quizDaoImpl = this.questionDao;
        }
        return quizDaoImpl;
    }

    /**
     * Same pattern as getQuestionDao: one PublicationDaoImpl per database instance, created under
     * the instance's lock on first call.
     */
    @Override
    public final PublicationDao getPublicationDao() {
        PublicationDaoImpl publicationDaoImpl;
        if (this.publicationDao != null) {
            return this.publicationDao;
        }
        synchronized (this) {
            if (this.publicationDao == null) {
                this.publicationDao = new PublicationDaoImpl(this);
            }
            publicationDaoImpl = this.publicationDao;
        }
        return publicationDaoImpl;
    }

    /**
     * Same pattern: the CursoDao handed out is a CourseDaoImpl cached in cursoDao.
     */
    @Override
    public final CursoDao getCursoDao() {
        CourseDaoImpl courseDaoImpl;
        if (this.cursoDao != null) {
            return this.cursoDao;
        }
        synchronized (this) {
            if (this.cursoDao == null) {
                this.cursoDao = new CourseDaoImpl(this);
            }
            courseDaoImpl = this.cursoDao;
        }
        return courseDaoImpl;
    }

    /**
     * Same pattern: the ImageDao handed out is a TemaDaoImpl cached in the field imageDao.
     */
    @Override
    public final ImageDao getImageDao() {
        TemaDaoImpl temaDaoImpl;
        if (this.imageDao != null) {
            return this.imageDao;
        }
        synchronized (this) {
            if (this.imageDao == null) {
                this.imageDao = new TemaDaoImpl(this);
            }
            temaDaoImpl = this.imageDao;
        }
        return temaDaoImpl;
    }
}
