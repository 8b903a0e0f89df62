/*
 * Ties fourteen table DAOs to one database at schema version 6. createAllTables and dropAllTables
 * run each DAO's static DDL. The constructor registers each DAO class so its config lands in
 * daoConfigMap, and newSession hands that map to a new DaoSession. OpenHelper creates every table
 * when a database has none yet, and DevOpenHelper handles a version change by dropping and
 * recreating all tables, which loses the stored rows. The usual path is to open a helper, wrap its
 * database in a DaoMaster, then open sessions from it.
 */
package com.plugin.presenter.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored by SQLite as the database's user version. Opening a file that holds a lower number
     * through an OpenHelper triggers onUpgrade, so raise this value whenever the table layout
     * changes.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed through unchanged. With false, a table that already exists makes
        // execSQL throw, and the tables after it in this list are not created.
        AutoLoginInfoDao.createTable(db, ifNotExists);
        CommissionInfoDao.createTable(db, ifNotExists);
        UserOrderLocalInfoDao.createTable(db, ifNotExists);
        ReplenishItemDao.createTable(db, ifNotExists);
        StockInfoDao.createTable(db, ifNotExists);
        ReplenishDetailsDao.createTable(db, ifNotExists);
        PicInfoDao.createTable(db, ifNotExists);
        LoginInfoDao.createTable(db, ifNotExists);
        ReplenishInfoDao.createTable(db, ifNotExists);
        UserLocalInfoDao.createTable(db, ifNotExists);
        LoggerInfoDao.createTable(db, ifNotExists);
        UserWaitInfoDao.createTable(db, ifNotExists);
        UserOrderWaitInfoDao.createTable(db, ifNotExists);
        AccountInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, a missing table throws and the drops after it are skipped.
        AutoLoginInfoDao.dropTable(db, ifExists);
        CommissionInfoDao.dropTable(db, ifExists);
        UserOrderLocalInfoDao.dropTable(db, ifExists);
        ReplenishItemDao.dropTable(db, ifExists);
        StockInfoDao.dropTable(db, ifExists);
        ReplenishDetailsDao.dropTable(db, ifExists);
        PicInfoDao.dropTable(db, ifExists);
        LoginInfoDao.dropTable(db, ifExists);
        ReplenishInfoDao.dropTable(db, ifExists);
        UserLocalInfoDao.dropTable(db, ifExists);
        LoggerInfoDao.dropTable(db, ifExists);
        UserWaitInfoDao.dropTable(db, ifExists);
        UserOrderWaitInfoDao.dropTable(db, ifExists);
        AccountInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // The helper opens or creates the named database file. If the file's stored version
        // differs from 6, DevOpenHelper's onUpgrade drops and recreates all tables, so data
        // survives only while the version stays the same.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android database in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registerDaoClass call builds a DaoConfig for that class into daoConfigMap.
        // DaoSession looks up all fourteen, so a DAO left out here makes session creation fail
        // with a NullPointerException.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AutoLoginInfoDao.class);
        registerDaoClass(CommissionInfoDao.class);
        registerDaoClass(UserOrderLocalInfoDao.class);
        registerDaoClass(ReplenishItemDao.class);
        registerDaoClass(StockInfoDao.class);
        registerDaoClass(ReplenishDetailsDao.class);
        registerDaoClass(PicInfoDao.class);
        registerDaoClass(LoginInfoDao.class);
        registerDaoClass(ReplenishInfoDao.class);
        registerDaoClass(UserLocalInfoDao.class);
        registerDaoClass(LoggerInfoDao.class);
        registerDaoClass(UserWaitInfoDao.class);
        registerDaoClass(UserOrderWaitInfoDao.class);
        registerDaoClass(AccountInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Default sessions use IdentityScopeType.Session, so loading the same key twice within one
        // session returns the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None gives a session without that cache, where each load
        // builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs when the opened database has version 0, meaning no tables exist yet, so
            // ifNotExists false cannot hit an existing table.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row in all fourteen tables is lost here. Tables are dropped with IF EXISTS so
            // missing ones are tolerated, then onCreate rebuilds them with the current layout.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
