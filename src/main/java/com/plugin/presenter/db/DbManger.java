/*
 * Keeps one process-wide greenDAO session: setupDataBase opens power.db through MyOpenHelper and
 * stores a new session, and getDaoSession returns it, which is null until setup has run.
 */
package com.plugin.presenter.db;

import android.content.Context;

import com.plugin.presenter.greendao.DaoMaster;
import com.plugin.presenter.greendao.DaoSession;
import com.plugin.presenter.utils.MyLogger;

public class DbManger {
    private final String TAG = getClass().getSimpleName();
    private static DbManger instance;

    public static DbManger getInstance() {
        if (instance == null) {
            instance =new DbManger();
        }

        return instance;
    }

    private  DaoSession daoSession=null;

    public void setupDataBase(Context context) {
        MyLogger.getInstance().i(TAG, "setupDataBase");
        MyOpenHelper helper = new MyOpenHelper(context,"power.db",null);
        // Getting the writable database is what runs the helper's create or upgrade step before
        // the session is built.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }
}
