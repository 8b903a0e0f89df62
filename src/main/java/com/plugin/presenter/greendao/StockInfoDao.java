/*
 * Maps StockInfo objects to rows of the t_stock table for greenDAO's AbstractDao, which calls the
 * overrides here during inserts, updates, loads and refreshes. The static schema methods create or
 * drop the eight-column table. bindValues writes an entity's fields into statement parameters 1 to
 * 8. readEntity and readKey read the same fields from cursor positions offset to offset + 7.
 * SQLite assigns the id, and updateKeyAfterInsert copies it back into the entity, so every row's
 * key and its in-memory object stay in step. Adding a column means extending Properties,
 * createTable, both bindValues overloads and both readEntity overloads with the same position.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.StockInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_stock".
 */
public class StockInfoDao extends AbstractDao<StockInfo, Long> {

    /**
     * Must be the same as the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "t_stock";

    /**
     * Properties of entity StockInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only id is flagged as the primary key. Its ordinal 0 makes it bind parameter 1 and
         * cursor position offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        public final static Property ProductModel = new Property(2, String.class, "productModel", false, "productModel");
        public final static Property ProductSn = new Property(3, String.class, "productSn", false, "productSn");
        /**
         * originalPrice is kept as a String in a TEXT column, so any numeric sorting or arithmetic
         * has to happen after the value is read.
         */
        public final static Property OriginalPrice = new Property(4, String.class, "originalPrice", false, "originalPrice");
        public final static Property SnStatus = new Property(5, String.class, "snStatus", false, "snStatus");
        public final static Property OrderType = new Property(6, String.class, "orderType", false, "orderType");
        /**
         * createTime is also TEXT. SQL ordering on it compares characters, not time values.
         */
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "createTime");
    }


    public StockInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StockInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between failing on an existing table and skipping creation silently.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_stock\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT," + // 1: salesAccount
                "\"productModel\" TEXT," + // 2: productModel
                "\"productSn\" TEXT," + // 3: productSn
                "\"originalPrice\" TEXT," + // 4: originalPrice
                "\"snStatus\" TEXT," + // 5: snStatus
                "\"orderType\" TEXT," + // 6: orderType
                "\"createTime\" TEXT);"); // 7: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail. With true,
        // the call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_stock\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StockInfo entity) {
        // Clearing first is needed because the statement is reused: a null field would otherwise
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound when it is null makes SQLite generate it through AUTOINCREMENT.
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String productModel = entity.getProductModel();
        if (productModel != null) {
            stmt.bindString(3, productModel);
        }
 
        String productSn = entity.getProductSn();
        if (productSn != null) {
            // productSn has ordinal 3, so it goes to parameter 4. Every bind here sits one above
            // its ordinal.
            stmt.bindString(4, productSn);
        }
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(5, originalPrice);
        }
 
        String snStatus = entity.getSnStatus();
        if (snStatus != null) {
            stmt.bindString(6, snStatus);
        }
 
        String orderType = entity.getOrderType();
        if (orderType != null) {
            stmt.bindString(7, orderType);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            // createTime, ordinal 7, is the last parameter, 8. Any new column would follow at 9.
            stmt.bindString(8, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StockInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. The two must stay
        // identical in columns and indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String productModel = entity.getProductModel();
        if (productModel != null) {
            stmt.bindString(3, productModel);
        }
 
        String productSn = entity.getProductSn();
        if (productSn != null) {
            stmt.bindString(4, productSn);
        }
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(5, originalPrice);
        }
 
        String snStatus = entity.getSnStatus();
        if (snStatus != null) {
            stmt.bindString(6, snStatus);
        }
 
        String orderType = entity.getOrderType();
        if (orderType != null) {
            stmt.bindString(7, orderType);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it is NULL so that an absent
        // key is not mistaken for 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StockInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the eight columns starting at offset. The constructor's
        // argument order must match the table's column order, so createTime comes from offset + 7.
        StockInfo entity = new StockInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productModel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productSn
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // originalPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // snStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orderType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StockInfo entity, int offset) {
        // Overwrites every field of an existing object, including setting fields to null for NULL
        // columns. It uses the same offsets as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductModel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductSn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOriginalPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSnStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StockInfo entity, long rowId) {
        // Stores SQLite's row id in the entity after insert and returns it as the key. For
        // example, the fourth row inserted into an empty table gets rowId 4, and the entity's id
        // becomes 4.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StockInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StockInfo entity) {
        // Needs a non-null entity, because getId is called without a check. It reports false for
        // entities not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
