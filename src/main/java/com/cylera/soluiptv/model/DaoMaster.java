/*
 * Sets up the greenDAO schema for six entity DAOs: it creates or drops their tables, registers
 * their DAO classes so each has a config, and hands out DaoSession objects built from those
 * configs. OpenHelper creates the tables the first time the database file is opened. DevOpenHelper
 * handles a version change by dropping every table and creating it again. newDevSession chains
 * these steps: it opens a writable database through DevOpenHelper, wraps it in a DaoMaster, then
 * opens a session.
 */
package com.cylera.soluiptv.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Compared with the version stored in the database file; raising it makes DevOpenHelper run
     * onUpgrade, which deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CatDao.createTable(db, ifNotExists);
        ChanDao.createTable(db, ifNotExists);
        ChannelDao.createTable(db, ifNotExists);
        PackageDao.createTable(db, ifNotExists);
        VodChanDao.createTable(db, ifNotExists);
        VodChannelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CatDao.dropTable(db, ifExists);
        ChanDao.dropTable(db, ifExists);
        ChannelDao.dropTable(db, ifExists);
        PackageDao.dropTable(db, ifExists);
        VodChanDao.dropTable(db, ifExists);
        VodChannelDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a fresh database, where none of the
            // tables exist yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS stops the drop from failing on a table the stored database lacks; onCreate
            // then rebuilds the current layout, empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every DAO that DaoSession looks up must be registered here; otherwise its config lookup
     * returns null and the session constructor fails.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CatDao.class);
        registerDaoClass(ChanDao.class);
        registerDaoClass(ChannelDao.class);
        registerDaoClass(PackageDao.class);
        registerDaoClass(VodChanDao.class);
        registerDaoClass(VodChannelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope makes each session cache entities by key, so repeated loads of one row
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context,String name) {
        Database db = new DevOpenHelper(context,name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

}
