/*
 * Persists ReplenishInfo objects in t_replenish for greenDAO's AbstractDao. The table has an
 * INTEGER id key and fourteen TEXT columns. Amounts, counts and both timestamps are all kept as
 * strings, with no conversion on the way in or out. The same column order runs through Properties,
 * createTable, both bindValues overloads and both readEntity methods, so these have to change
 * together. After an insert, updateKeyAfterInsert copies the row id SQLite assigned into the
 * entity, which lets a later save update that row instead of inserting it again.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.ReplenishInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_replenish".
 */
public class ReplenishInfoDao extends AbstractDao<ReplenishInfo, Long> {

    public static final String TABLENAME = "t_replenish";

    /**
     * Properties of entity ReplenishInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position from 0, which is the offset readEntity reads
         * from. true marks id as the primary key, and the last argument is the column name used in
         * queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        public final static Property OrderCode = new Property(2, String.class, "orderCode", false, "orderCode");
        public final static Property Status = new Property(3, String.class, "status", false, "status");
        public final static Property OrderType = new Property(4, String.class, "orderType", false, "orderType");
        /**
         * amount, count, deposit and payAmount are stored as TEXT. A QueryBuilder comparison or
         * ordering on them compares strings, so "100" sorts before "20".
         */
        public final static Property Amount = new Property(5, String.class, "amount", false, "amount");
        public final static Property Count = new Property(6, String.class, "count", false, "count");
        public final static Property Deposit = new Property(7, String.class, "deposit", false, "deposit");
        public final static Property PayAmount = new Property(8, String.class, "payAmount", false, "payAmount");
        public final static Property Remark = new Property(9, String.class, "remark", false, "remark");
        public final static Property DeliveryAddr = new Property(10, String.class, "deliveryAddr", false, "deliveryAddr");
        public final static Property Mobile = new Property(11, String.class, "mobile", false, "mobile");
        public final static Property ReceiverName = new Property(12, String.class, "receiverName", false, "receiverName");
        /**
         * createTime and updateTime are strings here, not Dates. Their order in queries is the
         * text order of whatever format the caller stores.
         */
        public final static Property CreateTime = new Property(13, String.class, "createTime", false, "createTime");
        public final static Property UpdateTime = new Property(14, String.class, "updateTime", false, "updateTime");
    }


    /**
     * Builds the DAO from its configuration alone. The second constructor also passes a DaoSession
     * to the base class.
     */
    public ReplenishInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ReplenishInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, running this against a database that already has t_replenish does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The double quotes make every name a plain identifier, including count. No column other
        // than id is declared NOT NULL, so each of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_replenish\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT," + // 1: salesAccount
                "\"orderCode\" TEXT," + // 2: orderCode
                "\"status\" TEXT," + // 3: status
                "\"orderType\" TEXT," + // 4: orderType
                "\"amount\" TEXT," + // 5: amount
                "\"count\" TEXT," + // 6: count
                "\"deposit\" TEXT," + // 7: deposit
                "\"payAmount\" TEXT," + // 8: payAmount
                "\"remark\" TEXT," + // 9: remark
                "\"deliveryAddr\" TEXT," + // 10: deliveryAddr
                "\"mobile\" TEXT," + // 11: mobile
                "\"receiverName\" TEXT," + // 12: receiverName
                "\"createTime\" TEXT," + // 13: createTime
                "\"updateTime\" TEXT);"); // 14: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table and all its rows. With ifExists false, a missing table makes execSQL
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_replenish\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReplenishInfo entity) {
        // A prepared statement keeps earlier bindings. Clearing them is what turns each skipped
        // null field below into NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so SQLite assigns the next id. A set id is written as
        // given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String orderCode = entity.getOrderCode();
        if (orderCode != null) {
            stmt.bindString(3, orderCode);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String orderType = entity.getOrderType();
        if (orderType != null) {
            stmt.bindString(5, orderType);
        }
 
        // Slots are the ordinal plus one, so amount (ordinal 5) binds to slot 6 and updateTime
        // (ordinal 14) binds to slot 15.
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(6, amount);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(7, count);
        }
 
        String deposit = entity.getDeposit();
        if (deposit != null) {
            stmt.bindString(8, deposit);
        }
 
        String payAmount = entity.getPayAmount();
        if (payAmount != null) {
            stmt.bindString(9, payAmount);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        String deliveryAddr = entity.getDeliveryAddr();
        if (deliveryAddr != null) {
            stmt.bindString(11, deliveryAddr);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(12, mobile);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(13, receiverName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(15, updateTime);
        }
    }

    /**
     * Same fifteen bindings as the DatabaseStatement overload, for a raw SQLiteStatement. An edit
     * to one must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReplenishInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String orderCode = entity.getOrderCode();
        if (orderCode != null) {
            stmt.bindString(3, orderCode);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String orderType = entity.getOrderType();
        if (orderType != null) {
            stmt.bindString(5, orderType);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(6, amount);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(7, count);
        }
 
        String deposit = entity.getDeposit();
        if (deposit != null) {
            stmt.bindString(8, deposit);
        }
 
        String payAmount = entity.getPayAmount();
        if (payAmount != null) {
            stmt.bindString(9, payAmount);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        String deliveryAddr = entity.getDeliveryAddr();
        if (deliveryAddr != null) {
            stmt.bindString(11, deliveryAddr);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(12, mobile);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(13, receiverName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(15, updateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id at the given offset, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReplenishInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of id, and each field comes from offset plus its ordinal.
        // With offset 1, for example, payAmount (ordinal 8) is read from index 9. The isNull
        // checks turn NULL columns into Java nulls rather than leaving the result to the cursor's
        // getter.
        ReplenishInfo entity = new ReplenishInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // amount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deposit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // payAmount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deliveryAddr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mobile
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // receiverName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReplenishInfo entity, int offset) {
        // Refreshes an existing object in place. All fifteen fields are overwritten, and NULL
        // columns become null, so no earlier value remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAmount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeposit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPayAmount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeliveryAddr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMobile(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReceiverName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpdateTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReplenishInfo entity, long rowId) {
        // Example: an insert that SQLite stores as row 31 sets the entity's id to 31 and returns
        // 31 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReplenishInfo entity) {
        if(entity != null) {
            // Returns null for a null entity as well as for one that has not been inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReplenishInfo entity) {
        // Requires a non-null entity, because a null one throws here. false makes AbstractDao's
        // save insert the entity rather than update it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class write the assigned row id back and update existing rows.
        return true;
    }
    
}
