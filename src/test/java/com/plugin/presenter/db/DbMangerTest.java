/*
 * Checks DbManger's setup and MyOpenHelper's upgrade against the raw SQLite database. A fresh
 * setup must create 14 tables named t_…. A database one schema version older, whose t_login has an
 * extra column, must open with its row kept in the shared columns and the missing tables created.
 */
package com.plugin.presenter.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.plugin.presenter.db.entity.LoginInfo;
import com.plugin.presenter.greendao.DaoMaster;
import com.plugin.presenter.greendao.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DbMangerTest {

    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new TreeSet<>();
        // The underscore is a LIKE wildcard, so '!' escapes it and only names starting with the
        // literal "t_" match. This leaves out SQLite's and Android's own tables.
        // Try-with-resources closes the cursor.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE ? ESCAPE '!'", new String[]{"t!_%"})) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    @Test
    public void setupDataBaseCreatesEveryTable() {
        DbManger.getInstance().setupDataBase(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = (SQLiteDatabase) DbManger.getInstance().getDaoSession().getDatabase().getRawDatabase();
        assertEquals(14, tables(db).size());
    }

    @Test
    public void upgradeKeepsRowsInTheSharedColumns() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = context.openOrCreateDatabase("old.db", 0, null);
        // Same table name as the current schema, plus a column "gone" that the current schema does
        // not have.
        old.execSQL("CREATE TABLE \"t_login\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"salesAccount\" TEXT, \"token\" TEXT, \"gone\" TEXT)");
        old.execSQL("INSERT INTO t_login (salesAccount, token, gone) VALUES (?, ?, ?)", new Object[]{"acc", "tok", "x"});
        // One version below SCHEMA_VERSION, so opening through MyOpenHelper runs its upgrade
        // instead of a create.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        DaoSession session = new DaoMaster(new MyOpenHelper(context, "old.db", null).getWritableDb()).newSession();

        LoginInfo login = session.getLoginInfoDao().loadAll().get(0);
        assertEquals("acc", login.getSalesAccount());
        assertEquals("tok", login.getToken());
        // The upgrade also creates the tables the old file lacked, which brings the total to 14.
        assertEquals(14, tables((SQLiteDatabase) session.getDatabase().getRawDatabase()).size());
    }
}
