/*
 * Maps LoggerInfo objects to rows of t_logger, a table whose only column is an auto-assigned id,
 * for greenDAO's AbstractDao, which calls these methods when it inserts, loads and updates. The
 * static createTable and dropTable run DDL directly on a Database. bindValues writes an entity's
 * id into a prepared statement, and readKey and readEntity turn a cursor row back into an entity.
 * After an insert, updateKeyAfterInsert copies the row id SQLite assigned into the entity, so an
 * entity saved without an id comes back holding one.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.LoggerInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_logger".
 */
public class LoggerInfoDao extends AbstractDao<LoggerInfo, Long> {

    public static final String TABLENAME = "t_logger";

    /**
     * Properties of entity LoggerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
    }


    public LoggerInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LoggerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses a row id, even after the row that held it is
        // deleted, so new ids keep growing.
        db.execSQL("CREATE TABLE " + constraint + "\"t_logger\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_logger\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoggerInfo entity) {
        // Clearing comes first because a prepared statement keeps its earlier bindings. When the
        // id is null, slot 1 stays unbound, SQLite reads it as NULL, and it picks the next id
        // itself.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoggerInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoggerInfo readEntity(Cursor cursor, int offset) {
        LoggerInfo entity = new LoggerInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoggerInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LoggerInfo entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite stores as row 5 returns 5 from
        // getId() after this call.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoggerInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoggerInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
