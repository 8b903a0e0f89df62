/*
 * Maps ReplenishItem objects to rows of the t_replenish_item table for greenDAO's AbstractDao base
 * class, which runs every insert, update and query through the overrides here. createTable and
 * dropTable build or remove the schema. The bindValues overloads copy an entity's five fields into
 * a prepared statement, and readKey and the readEntity overloads copy a cursor row back out. One
 * column order ties these together: a field's Property ordinal equals its place in CREATE TABLE
 * and its cursor offset, and is one less than its bind index. SQLite generates ids on insert, and
 * updateKeyAfterInsert writes them back into the entity.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.ReplenishItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_replenish_item".
 */
public class ReplenishItemDao extends AbstractDao<ReplenishItem, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, because queries built by the
     * base class refer to the table through this constant.
     */
    public static final String TABLENAME = "t_replenish_item";

    /**
     * Properties of entity ReplenishItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. id is the only key and is a Long, so null means the entity has no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property OrderCode = new Property(1, String.class, "orderCode", false, "orderCode");
        public final static Property ProductModel = new Property(2, String.class, "productModel", false, "productModel");
        /**
         * productCount and packagePrice are Strings in TEXT columns, so SQL comparison and
         * ordering on them is textual: "10" sorts before "9".
         */
        public final static Property ProductCount = new Property(3, String.class, "productCount", false, "productCount");
        public final static Property PackagePrice = new Property(4, String.class, "packagePrice", false, "packagePrice");
    }


    public ReplenishItemDao(DaoConfig config) {
        super(config);
    }
    
    public ReplenishItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_replenish_item\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"orderCode\" TEXT," + // 1: orderCode
                "\"productModel\" TEXT," + // 2: productModel
                "\"productCount\" TEXT," + // 3: productCount
                "\"packagePrice\" TEXT);"); // 4: packagePrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_replenish_item\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReplenishItem entity) {
        // The base class reuses prepared statements, so old bindings are cleared first. A null
        // field then stays unbound and is written as SQL NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, and AUTOINCREMENT then assigns the next row id
            // on insert.
            stmt.bindLong(1, id);
        }
 
        String orderCode = entity.getOrderCode();
        if (orderCode != null) {
            // Bind indexes are 1-based, one above the Property ordinal: orderCode is ordinal 1 and
            // parameter 2.
            stmt.bindString(2, orderCode);
        }
 
        String productModel = entity.getProductModel();
        if (productModel != null) {
            stmt.bindString(3, productModel);
        }
 
        String productCount = entity.getProductCount();
        if (productCount != null) {
            stmt.bindString(4, productCount);
        }
 
        String packagePrice = entity.getPackagePrice();
        if (packagePrice != null) {
            stmt.bindString(5, packagePrice);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReplenishItem entity) {
        // Binds the same values as the DatabaseStatement overload, but for Android's raw statement
        // type. Both overloads must list the same columns and indexes, or stored rows would depend
        // on which one the base class calls.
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
 
        String productCount = entity.getProductCount();
        if (productCount != null) {
            stmt.bindString(4, productCount);
        }
 
        String packagePrice = entity.getPackagePrice();
        if (packagePrice != null) {
            stmt.bindString(5, packagePrice);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the id is the first
        // of them. A NULL id reads as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReplenishItem readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order: packagePrice, ordinal 4, is read
        // from offset + 4.
        ReplenishItem entity = new ReplenishItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productModel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // packagePrice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReplenishItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductModel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPackagePrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReplenishItem entity, long rowId) {
        // Receives SQLite's row id after an insert. If an entity is inserted with a null id and
        // SQLite assigns 7, its id becomes 7 and 7 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReplenishItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReplenishItem entity) {
        // Calls getId directly, so the entity must not be null, whereas getKey accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
