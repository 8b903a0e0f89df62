/*
 * Persists ReplenishDetails objects in t_replenish_details for greenDAO's AbstractDao. The table
 * has an INTEGER id key and three TEXT columns: orderCode, productModel and productSn. bindValues
 * writes an entity's fields into an insert or update statement. readKey and the two readEntity
 * methods read a cursor row back. Each of these uses the same column order as Properties and
 * createTable. After an insert, updateKeyAfterInsert stores the row id SQLite assigned in the
 * entity.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.ReplenishDetails;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_replenish_details".
 */
public class ReplenishDetailsDao extends AbstractDao<ReplenishDetails, Long> {

    public static final String TABLENAME = "t_replenish_details";

    /**
     * Properties of entity ReplenishDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position from 0, used as the read offset. It is one
         * less than the bind slot.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property OrderCode = new Property(1, String.class, "orderCode", false, "orderCode");
        public final static Property ProductModel = new Property(2, String.class, "productModel", false, "productModel");
        public final static Property ProductSn = new Property(3, String.class, "productSn", false, "productSn");
    }


    public ReplenishDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public ReplenishDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The schema declares no UNIQUE, NOT NULL or foreign-key constraint. Several rows may
        // therefore share one orderCode, and any text column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_replenish_details\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"orderCode\" TEXT," + // 1: orderCode
                "\"productModel\" TEXT," + // 2: productModel
                "\"productSn\" TEXT);"); // 3: productSn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_replenish_details\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReplenishDetails entity) {
        // Clearing first stops a null field, which is skipped below, from keeping the previous
        // entity's value in a reused statement. Each field binds at its ordinal plus one, so
        // productSn (ordinal 3) goes to slot 4.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderCode = entity.getOrderCode();
        if (orderCode != null) {
            stmt.bindString(2, orderCode);
        }
 
        String productModel = entity.getProductModel();
        if (productModel != null) {
            stmt.bindString(3, productModel);
        }
 
        String productSn = entity.getProductSn();
        if (productSn != null) {
            stmt.bindString(4, productSn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReplenishDetails entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement. The slots must stay
        // identical in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderCode = entity.getOrderCode();
        if (orderCode != null) {
            stmt.bindString(2, orderCode);
        }
 
        String productModel = entity.getProductModel();
        if (productModel != null) {
            stmt.bindString(3, productModel);
        }
 
        String productSn = entity.getProductSn();
        if (productSn != null) {
            stmt.bindString(4, productSn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReplenishDetails readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of id, and each field comes from offset plus its ordinal.
        // With offset 2, for example, productSn is read from index 5, and a NULL column yields
        // null.
        ReplenishDetails entity = new ReplenishDetails(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productModel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // productSn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReplenishDetails entity, int offset) {
        // Overwrites every field of the given object, setting a field to null where its column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductModel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductSn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReplenishDetails entity, long rowId) {
        // Example: an insert that becomes row 4 sets the entity's id to 4 and returns 4.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReplenishDetails entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReplenishDetails entity) {
        // Requires a non-null entity. false means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
