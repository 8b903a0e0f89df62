/*
 * Maps AccountInfo objects to rows of the t_account table through greenDAO, using four columns: an
 * autoincrement id, the sales account, the password and the token. Column position ties the
 * methods together: the Property ordinals, the CREATE TABLE column order, the 1-based bind indexes
 * and the 0-based cursor offsets must all agree. bindValues serves writes, readKey and readEntity
 * serve loads, and updateKeyAfterInsert writes the new row id back after an insert.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.AccountInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_account".
 */
public class AccountInfoDao extends AbstractDao<AccountInfo, Long> {

    public static final String TABLENAME = "t_account";

    /**
     * Properties of entity AccountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument true marks the primary key. Each ordinal is both the cursor offset
         * of its column and one less than its bind index, so Token is read at offset 3 and bound
         * at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        public final static Property Password = new Property(2, String.class, "password", false, "password");
        public final static Property Token = new Property(3, String.class, "token", false, "token");
    }


    /**
     * Builds the DAO from its configuration alone; the second constructor also hands the owning
     * DaoSession to the base class.
     */
    public AccountInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AccountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement succeeds even when the table already exists; with false, SQLite
        // reports an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_account\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT," + // 1: salesAccount
                "\"password\" TEXT," + // 2: password
                "\"token\" TEXT);"); // 3: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_account\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountInfo entity) {
        // The statement is reused from row to row, so old bindings are cleared first. Without
        // this, a null field would keep the previous row's value instead of being written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the key to the AUTOINCREMENT column. For
        // example, an entity with id null, salesAccount "a" and password null binds only index 2.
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
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement version, but for Android's SQLiteStatement.
     * Keep the two in step whenever a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountInfo entity) {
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
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The NULL check comes first so that a missing key yields null, not whatever getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column i of t_account
        // is read at offset + i.
        AccountInfo entity = new AccountInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // token
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountInfo entity, int offset) {
        // Overwrites every field of an existing instance from the row, including setting fields to
        // null for NULL columns, instead of creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountInfo entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so later updates and deletes by
        // key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccountInfo entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the greenDAO base class that rows of this entity may be updated in place.
        return true;
    }
    
}
