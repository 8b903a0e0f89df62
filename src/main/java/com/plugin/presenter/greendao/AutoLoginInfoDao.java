/*
 * Maps AutoLoginInfo objects to rows of the t_auto_login table through greenDAO, using five
 * columns: an autoincrement id, the sales account, the password, and the autoLogin and rememberPwd
 * settings. Every column except id is TEXT, so the two settings are stored as whatever strings the
 * entity holds, not as booleans. Writes go through bindValues, loads through readKey and
 * readEntity, and after an insert updateKeyAfterInsert copies the new row id into the entity. The
 * Property ordinals, column order, bind indexes and cursor offsets must stay aligned for all of
 * this to work.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.AutoLoginInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_auto_login".
 */
public class AutoLoginInfoDao extends AbstractDao<AutoLoginInfo, Long> {

    /**
     * The table name used in the CREATE and DROP statements below; it must match the literal
     * quoted there.
     */
    public static final String TABLENAME = "t_auto_login";

    /**
     * Properties of entity AutoLoginInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag true is the id. Ordinal n is read at cursor offset + n and
         * bound at index n + 1, so RememberPwd, ordinal 4, binds at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        public final static Property Password = new Property(2, String.class, "password", false, "password");
        /**
         * Both settings are plain String properties, so any text, an empty string or null is
         * accepted unchanged.
         */
        public final static Property AutoLogin = new Property(3, String.class, "autoLogin", false, "autoLogin");
        public final static Property RememberPwd = new Property(4, String.class, "rememberPwd", false, "rememberPwd");
    }


    public AutoLoginInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the session is passed to the base class along
     * with the configuration.
     */
    public AutoLoginInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS clause is added only when ifNotExists is true, so a repeated call with
        // false fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_auto_login\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT," + // 1: salesAccount
                "\"password\" TEXT," + // 2: password
                "\"autoLogin\" TEXT," + // 3: autoLogin
                "\"rememberPwd\" TEXT);"); // 4: rememberPwd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_auto_login\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AutoLoginInfo entity) {
        // Clears the values left from the previous entity, so that a null field ends up as NULL
        // rather than as stale data.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When the id is null, index 1 stays unbound and SQLite generates the key. A non-null id
        // is written as given, which targets that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String autoLogin = entity.getAutoLogin();
        if (autoLogin != null) {
            stmt.bindString(4, autoLogin);
        }
 
        // For example, an entity with autoLogin "1" and rememberPwd null binds index 4 only among
        // the settings, and column rememberPwd is stored as NULL.
        String rememberPwd = entity.getRememberPwd();
        if (rememberPwd != null) {
            stmt.bindString(5, rememberPwd);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for Android's SQLiteStatement; both must bind the same
     * indexes in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AutoLoginInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String autoLogin = entity.getAutoLogin();
        if (autoLogin != null) {
            stmt.bindString(4, autoLogin);
        }
 
        String rememberPwd = entity.getRememberPwd();
        if (rememberPwd != null) {
            stmt.bindString(5, rememberPwd);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's starting offset, giving null for a NULL key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AutoLoginInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity with its columns in constructor order, which must match the column
        // order; NULL columns become null arguments.
        AutoLoginInfo entity = new AutoLoginInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // autoLogin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // rememberPwd
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AutoLoginInfo entity, int offset) {
        // Refreshes an existing instance in place, overwriting each field with the value from the
        // row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAutoLogin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRememberPwd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AutoLoginInfo entity, long rowId) {
        // Stores the generated row id on the entity, which is how an id-less entity gains its key
        // after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AutoLoginInfo entity) {
        // Returns null for a null entity; otherwise returns the entity's id, which is null before
        // the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AutoLoginInfo entity) {
        // True once the entity holds an id, which is the case after updateKeyAfterInsert or when
        // an id was set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to update existing rows of this entity in place.
        return true;
    }
    
}
