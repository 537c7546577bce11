/*
 * Defines the database schema at version 7 and binds the five DAO classes to one database
 * connection. The static helpers create or drop every table, OpenHelper creates them on a fresh
 * file, and DevOpenHelper handles any version change by dropping and recreating everything, so
 * stored rows are lost on upgrade. Constructing a master registers each DAO class so the base
 * class builds its configuration, and newSession then hands that configuration map to an
 * AppDaoSession.
 */
package com.zenvonix.cblib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AppDaoMaster extends org.greenrobot.greendao.AbstractDaoMaster{

    /**
     * Passed to both the open helper and the base master; raising it sends an existing database
     * through onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 7;

    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        PostCollectDao.createTable(db, ifNotExists);
        PostLikeDao.createTable(db, ifNotExists);
        MirrorFirmwareDao.createTable(db, ifNotExists);
        LoginUserDao.createTable(db, ifNotExists);
        TestDbBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        PostCollectDao.dropTable(db, ifExists);
        PostLikeDao.dropTable(db, ifExists);
        MirrorFirmwareDao.dropTable(db, ifExists);
        LoginUserDao.dropTable(db, ifExists);
        TestDbBeanDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false emits plain CREATE TABLE, which works because onCreate runs on a new
            // file or, from onUpgrade, right after every table has been dropped.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public AppDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PostCollectDao.class);
        registerDaoClass(PostLikeDao.class);
        registerDaoClass(MirrorFirmwareDao.class);
        registerDaoClass(LoginUserDao.class);
        registerDaoClass(TestDbBeanDao.class);
    }

    public com.zenvonix.cblib.db.AppDaoSession newSession() {
        // The default session uses Session identity scope, so an entity loaded twice by key within
        // one session comes back as the same object.
        return new com.zenvonix.cblib.db.AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public com.zenvonix.cblib.db.AppDaoSession newSession(IdentityScopeType type) {
        return new com.zenvonix.cblib.db.AppDaoSession(db, type, daoConfigMap);
    }
}
