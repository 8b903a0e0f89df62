/*
 * Opens the greenDAO database and, on a schema version increase, hands fourteen generated DAO
 * classes to TMigrationHelper.migrate. The overriding onUpgrade does not call the parent's
 * version, so DevOpenHelper's drop-and-recreate step does not run here. DbManger builds this
 * helper with power.db and a null cursor factory, and the upgrade runs when that database is first
 * opened writable.
 */
package com.plugin.presenter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.plugin.presenter.greendao.AccountInfoDao;
import com.plugin.presenter.greendao.AutoLoginInfoDao;
import com.plugin.presenter.greendao.CommissionInfoDao;
import com.plugin.presenter.greendao.DaoMaster;
import com.plugin.presenter.greendao.LoggerInfoDao;
import com.plugin.presenter.greendao.LoginInfoDao;
import com.plugin.presenter.greendao.PicInfoDao;
import com.plugin.presenter.greendao.ReplenishDetailsDao;
import com.plugin.presenter.greendao.ReplenishInfoDao;
import com.plugin.presenter.greendao.ReplenishItemDao;
import com.plugin.presenter.greendao.StockInfoDao;
import com.plugin.presenter.greendao.UserLocalInfoDao;
import com.plugin.presenter.greendao.UserOrderLocalInfoDao;
import com.plugin.presenter.greendao.UserOrderWaitInfoDao;
import com.plugin.presenter.greendao.UserWaitInfoDao;
import com.plugin.presenter.utils.MyLogger;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.DevOpenHelper {
    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * DbManger uses this form, passing null for the cursor factory.
     */
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 功能：数据库升级
     *
     * @param db
     * @param oldVersion 原有版本
     * @param newVersion 新版本
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Both versions are logged before any change, showing which version an upgrade started
        // from.
        MyLogger.getInstance().i(TAG, "onUpgrade: oldVersion: " + oldVersion + " newVersion: " + newVersion);
        //操作数据库的类
        if (oldVersion< newVersion) {
            // Every DAO listed here is passed in one call; a DAO generated later but left off this
            // list would not be handed to the migration.
            TMigrationHelper.getInstance().migrate(db,
                    AutoLoginInfoDao.class,
                    CommissionInfoDao.class,
                    LoggerInfoDao.class,
                    LoginInfoDao.class,
                    PicInfoDao.class,
                    ReplenishDetailsDao.class,
                    ReplenishInfoDao.class,
                    ReplenishItemDao.class,
                    StockInfoDao.class,
                    UserLocalInfoDao.class,
                    UserOrderLocalInfoDao.class,
                    UserOrderWaitInfoDao.class,
                    UserWaitInfoDao.class,
                    AccountInfoDao.class
            );
        }
    }
}
