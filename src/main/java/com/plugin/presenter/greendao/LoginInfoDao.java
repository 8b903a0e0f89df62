/*
 * Persists LoginInfo objects in t_login, which has an INTEGER id key followed by sixteen TEXT
 * columns, on behalf of greenDAO's AbstractDao. One column order is repeated in four places: the
 * Properties ordinals, the CREATE TABLE list, the bind slots and the cursor reads. A column added
 * or moved in one place has to be changed in all of them, or values land in the wrong fields.
 * Writing goes through either bindValues overload. Reading goes through readKey and the two
 * readEntity methods. updateKeyAfterInsert hands the id chosen by SQLite back to the entity once
 * an insert finishes.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.LoginInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_login".
 */
public class LoginInfoDao extends AbstractDao<LoginInfo, Long> {

    public static final String TABLENAME = "t_login";

    /**
     * Properties of entity LoginInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, counted from 0. It matches the order in
         * CREATE TABLE and the offset each value is read from. true marks the primary key, and the
         * last argument is the column name that queries built from these constants use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        public final static Property Password = new Property(2, String.class, "password", false, "password");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property Token = new Property(4, String.class, "token", false, "token");
        public final static Property Tel = new Property(5, String.class, "tel", false, "tel");
        public final static Property Type = new Property(6, String.class, "type", false, "type");
        public final static Property LoginTime = new Property(7, String.class, "loginTime", false, "loginTime");
        public final static Property SmallChange = new Property(8, String.class, "smallChange", false, "smallChange");
        public final static Property Balance = new Property(9, String.class, "balance", false, "balance");
        public final static Property BusinessPlace = new Property(10, String.class, "businessPlace", false, "businessPlace");
        public final static Property DefaultAddress = new Property(11, String.class, "defaultAddress", false, "defaultAddress");
        public final static Property SalesmanId = new Property(12, String.class, "salesmanId", false, "salesmanId");
        public final static Property Email = new Property(13, String.class, "email", false, "email");
        public final static Property Asset = new Property(14, String.class, "asset", false, "asset");
        public final static Property ReturnCode = new Property(15, String.class, "returnCode", false, "returnCode");
        public final static Property ErrorMessage = new Property(16, String.class, "errorMessage", false, "errorMessage");
    }


    /**
     * Builds the DAO from its configuration alone. The second constructor also passes a DaoSession
     * to the base class.
     */
    public LoginInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LoginInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has t_login does nothing
        // instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column other than id is declared NOT NULL, so any of them can hold NULL. Every value,
        // including balance and smallChange, is stored as text, so a query comparing or ordering
        // on them compares strings: "10" sorts before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"t_login\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT," + // 1: salesAccount
                "\"password\" TEXT," + // 2: password
                "\"name\" TEXT," + // 3: name
                "\"token\" TEXT," + // 4: token
                "\"tel\" TEXT," + // 5: tel
                "\"type\" TEXT," + // 6: type
                "\"loginTime\" TEXT," + // 7: loginTime
                "\"smallChange\" TEXT," + // 8: smallChange
                "\"balance\" TEXT," + // 9: balance
                "\"businessPlace\" TEXT," + // 10: businessPlace
                "\"defaultAddress\" TEXT," + // 11: defaultAddress
                "\"salesmanId\" TEXT," + // 12: salesmanId
                "\"email\" TEXT," + // 13: email
                "\"asset\" TEXT," + // 14: asset
                "\"returnCode\" TEXT," + // 15: returnCode
                "\"errorMessage\" TEXT);"); // 16: errorMessage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table together with every row in it. With ifExists false, a missing table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_login\"";
        db.execSQL(sql);
    }

    /**
     * Bind slots count from 1 while ordinals count from 0, so each field goes to its ordinal plus
     * one. salesAccount (ordinal 1) binds to slot 2, and errorMessage (ordinal 16) binds to slot
     * 17.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginInfo entity) {
        // A statement can be reused across entities. Without this call, a null field, which is
        // skipped below, would keep the previous entity's value in its slot instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, which SQLite treats as NULL for the INTEGER PRIMARY
        // KEY, so it assigns a fresh id. A non-null id is written as given.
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
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(6, tel);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(8, loginTime);
        }
 
        String smallChange = entity.getSmallChange();
        if (smallChange != null) {
            stmt.bindString(9, smallChange);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(10, balance);
        }
 
        String businessPlace = entity.getBusinessPlace();
        if (businessPlace != null) {
            stmt.bindString(11, businessPlace);
        }
 
        String defaultAddress = entity.getDefaultAddress();
        if (defaultAddress != null) {
            stmt.bindString(12, defaultAddress);
        }
 
        String salesmanId = entity.getSalesmanId();
        if (salesmanId != null) {
            stmt.bindString(13, salesmanId);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(14, email);
        }
 
        String asset = entity.getAsset();
        if (asset != null) {
            stmt.bindString(15, asset);
        }
 
        String returnCode = entity.getReturnCode();
        if (returnCode != null) {
            stmt.bindString(16, returnCode);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(17, errorMessage);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement. Both must bind the same
     * slots in the same order, or rows written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginInfo entity) {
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
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(6, tel);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(8, loginTime);
        }
 
        String smallChange = entity.getSmallChange();
        if (smallChange != null) {
            stmt.bindString(9, smallChange);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(10, balance);
        }
 
        String businessPlace = entity.getBusinessPlace();
        if (businessPlace != null) {
            stmt.bindString(11, businessPlace);
        }
 
        String defaultAddress = entity.getDefaultAddress();
        if (defaultAddress != null) {
            stmt.bindString(12, defaultAddress);
        }
 
        String salesmanId = entity.getSalesmanId();
        if (salesmanId != null) {
            stmt.bindString(13, salesmanId);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(14, email);
        }
 
        String asset = entity.getAsset();
        if (asset != null) {
            stmt.bindString(15, asset);
        }
 
        String returnCode = entity.getReturnCode();
        if (returnCode != null) {
            stmt.bindString(16, returnCode);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(17, errorMessage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at the given offset. It returns null when that column is NULL, for
        // example in a row whose id was never set.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoginInfo readEntity(Cursor cursor, int offset) {
        LoginInfo entity = new LoginInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // token
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // loginTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // smallChange
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // balance
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // businessPlace
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // defaultAddress
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // salesmanId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // email
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // asset
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // returnCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // errorMessage
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLoginTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSmallChange(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBalance(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBusinessPlace(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDefaultAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSalesmanId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAsset(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReturnCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setErrorMessage(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LoginInfo entity, long rowId) {
        // Example: an entity inserted with a null id that becomes row 12 has its id set to 12. The
        // same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoginInfo entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginInfo entity) {
        // Requires a non-null entity, because a null one throws here. false means the entity has
        // no id yet, so AbstractDao's save inserts it instead of updating it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new row id back through
        // updateKeyAfterInsert and allows existing rows to be updated.
        return true;
    }
    
}
