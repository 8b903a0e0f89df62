/*
 * Rebuilds each listed greenDAO table while keeping its rows: migrate runs four passes in a fixed
 * order, and each pass handles every DAO before the next pass starts. The only thing that links
 * the passes is the temporary copy, which is found again by the table name plus the _temp suffix.
 * Restoring copies only the columns that appear both in the DAO's column list and in the copy, so
 * newly added columns receive no copied values.
 */
package com.plugin.presenter.db;

import android.database.Cursor;

import com.plugin.presenter.utils.MyLogger;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：保留各表中新旧结构共有列的数据
 * <p>
 * 每个表先复制到临时表，再通过 Dao 的 createTable/dropTable 删除并重建，然后把新旧结构共有的列
 * 从临时表拷回，最后删除临时表。旧库中没有的表直接创建。
 */
public class TMigrationHelper {
    private static final String TAG = "TMigrationHelper";
    private static final String TEMP_SUFFIX = "_temp";

    /**
     * Created on first use and reused; the helper keeps no per-migration state, so one instance
     * serves every call.
     */
    private static TMigrationHelper instance;

    public static TMigrationHelper getInstance() {
        if (instance == null) {
            instance = new TMigrationHelper();
        }
        return instance;
    }

    /**
     * The order matters: the copies must exist before dropTable removes the originals, and
     * createTable must run before restoreData inserts rows. A failing DAO call throws midway and
     * leaves the later passes unrun.
     */
    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        generateTempTables(db, daoClasses);
        dropAllTables(db, daoClasses);
        createAllTables(db, daoClasses);
        restoreData(db, daoClasses);
    }

    private void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name from the DAO class; a table absent from the database
            // gets no copy, so restoreData skips it and the table ends up created but empty.
            String tableName = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, false, tableName)) {
                MyLogger.getInstance().i(TAG, "新增表：" + tableName);
                continue;
            }
            String tempTableName = tableName + TEMP_SUFFIX;
            // A leftover copy with the same name is dropped first so that the CREATE ... AS SELECT
            // below does not fail on an existing name.
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
            // TEMPORARY places the copy in the temp schema, which is why restoreData searches
            // sqlite_temp_master; the copy keeps the rows and column names but not the keys or
            // constraints.
            db.execSQL("CREATE TEMPORARY TABLE \"" + tempTableName + "\" AS SELECT * FROM \"" + tableName + "\"");
            MyLogger.getInstance().i(TAG, "生成临时表：" + tempTableName);
        }
    }

    private void dropAllTables(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        invokeStatic(db, "dropTable", daoClasses);
    }

    private void createAllTables(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        invokeStatic(db, "createTable", daoClasses);
    }

    /**
     * 调用各 Dao 的静态方法 createTable(Database, boolean) 或 dropTable(Database, boolean)，参数为 true
     */
    private void invokeStatic(Database db, String methodName, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                // getDeclaredMethod matches only a method declared on that DAO class itself with
                // exactly (Database, boolean); the null target below works because the method is
                // static.
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, true);
            } catch (Exception e) {
                // The message names the DAO and the method, and the throw ends the loop, so DAOs
                // after the failing one are not processed in this pass.
                throw new RuntimeException(daoClass.getSimpleName() + "." + methodName + " failed", e);
            }
        }
    }

    private void restoreData(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = tableName + TEMP_SUFFIX;
            if (!tableExists(db, true, tempTableName)) {
                continue;
            }
            List<String> tempColumns = getColumns(db, tempTableName);
            List<String> columns = new ArrayList<>();
            // Walking allColumns keeps the new schema's column order, e.g. new [_id, NAME, AGE]
            // against copy [_id, NAME, OLD] gives "_id","NAME"; matching is exact and
            // case-sensitive.
            for (String column : daoConfig.allColumns) {
                if (tempColumns.contains(column)) {
                    columns.add("\"" + column + "\"");
                }
            }
            // With no shared column the insert is skipped, but the copy is still dropped below and
            // its rows are discarded.
            if (!columns.isEmpty()) {
                String columnSql = join(columns);
                db.execSQL("INSERT INTO \"" + tableName + "\" (" + columnSql + ") SELECT " + columnSql
                        + " FROM \"" + tempTableName + "\"");
                MyLogger.getInstance().i(TAG, "恢复数据到表：" + tableName + " 列：" + columnSql);
            }
            db.execSQL("DROP TABLE \"" + tempTableName + "\"");
        }
    }

    private boolean tableExists(Database db, boolean isTemp, String tableName) {
        // Regular tables are listed in sqlite_master and temporary ones in sqlite_temp_master, so
        // isTemp chooses which catalog to search.
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            // COUNT(*) always returns one row, so the result depends only on whether that count is
            // above zero.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private List<String> getColumns(Database db, String tableName) {
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still reports the column names, which is all
            // this method needs.
            cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
            // The names are copied into a new list so they stay usable after the cursor is closed
            // in finally.
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Joins with commas and no spaces, e.g. ["a","b","c"] gives a,b,c; an empty list gives an
     * empty string, though restoreData never passes one.
     */
    private String join(List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(items.get(i));
        }
        return sb.toString();
    }
}
