/*
 * Maps UserLocalInfo objects to rows of the fifteen-column t_user_local table for greenDAO's
 * AbstractDao base class. createTable and dropTable manage the schema. Both bindValues overloads
 * turn an entity into statement parameters 1 to 15. The two readEntity overloads and readKey turn
 * a cursor row back into an entity, starting at a caller-given offset. The arrangement works only
 * while one order is kept everywhere: Property ordinal n is column n in CREATE TABLE, parameter n
 * + 1 when binding, and cursor position offset + n when reading. Ids come from SQLite
 * AUTOINCREMENT and are copied back by updateKeyAfterInsert after each insert.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.UserLocalInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_user_local".
 */
public class UserLocalInfoDao extends AbstractDao<UserLocalInfo, Long> {

    /**
     * The base class and any query built from Properties use this name, so it must match the
     * quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "t_user_local";

    /**
     * Properties of entity UserLocalInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the only property with the primary-key flag set. Its Long type lets null stand for
         * an entity that has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        /**
         * userId is a String column apart from the numeric id key, so the two are separate values
         * and are not linked by anything in this class.
         */
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property Sex = new Property(4, String.class, "sex", false, "sex");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "mobile");
        public final static Property Region = new Property(6, String.class, "region", false, "region");
        public final static Property HomeAddr = new Property(7, String.class, "homeAddr", false, "homeAddr");
        public final static Property RefereeMobile = new Property(8, String.class, "refereeMobile", false, "refereeMobile");
        public final static Property EmergencyMobile = new Property(9, String.class, "emergencyMobile", false, "emergencyMobile");
        public final static Property CertType = new Property(10, String.class, "certType", false, "certType");
        public final static Property Remark = new Property(11, String.class, "remark", false, "remark");
        /**
         * longitude and latitude are Strings in TEXT columns. Range or distance filters in SQL
         * compare them as text, so "-5" and "10" order by characters, not by value.
         */
        public final static Property Longitude = new Property(12, String.class, "longitude", false, "longitude");
        public final static Property Latitude = new Property(13, String.class, "latitude", false, "latitude");
        /**
         * balance, ordinal 14, is the last column and is also TEXT. It is therefore bound with
         * bindString and read with getString, never as a number.
         */
        public final static Property Balance = new Property(14, String.class, "balance", false, "balance");
    }


    /**
     * This constructor takes only the table configuration. The next one also receives the session
     * that owns this DAO.
     */
    public UserLocalInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserLocalInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists makes creation a no-op when the table already exists. Without it, a second
        // call fails in execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order in this statement defines every ordinal, bind index and cursor offset in
        // the rest of the class. Reordering it without updating those would put values into the
        // wrong fields.
        db.execSQL("CREATE TABLE " + constraint + "\"t_user_local\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT," + // 1: salesAccount
                "\"userId\" TEXT," + // 2: userId
                "\"name\" TEXT," + // 3: name
                "\"sex\" TEXT," + // 4: sex
                "\"mobile\" TEXT," + // 5: mobile
                "\"region\" TEXT," + // 6: region
                "\"homeAddr\" TEXT," + // 7: homeAddr
                "\"refereeMobile\" TEXT," + // 8: refereeMobile
                "\"emergencyMobile\" TEXT," + // 9: emergencyMobile
                "\"certType\" TEXT," + // 10: certType
                "\"remark\" TEXT," + // 11: remark
                "\"longitude\" TEXT," + // 12: longitude
                "\"latitude\" TEXT," + // 13: latitude
                "\"balance\" TEXT);"); // 14: balance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is missing does nothing. With false, execSQL
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_user_local\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLocalInfo entity) {
        // The base class reuses one prepared statement for many entities. Clearing first makes
        // each null field bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound. On insert, AUTOINCREMENT then picks the next
            // row id, which updateKeyAfterInsert stores back.
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            // Each String field is bound only when non-null, at its ordinal plus one. salesAccount
            // is ordinal 1, so it binds to parameter 2.
            stmt.bindString(2, salesAccount);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(7, region);
        }
 
        String homeAddr = entity.getHomeAddr();
        if (homeAddr != null) {
            // homeAddr, ordinal 7, binds to parameter 8. Past the id, this pattern holds for every
            // field.
            stmt.bindString(8, homeAddr);
        }
 
        String refereeMobile = entity.getRefereeMobile();
        if (refereeMobile != null) {
            stmt.bindString(9, refereeMobile);
        }
 
        String emergencyMobile = entity.getEmergencyMobile();
        if (emergencyMobile != null) {
            stmt.bindString(10, emergencyMobile);
        }
 
        String certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(11, certType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            // longitude and latitude bind in that order, to 13 and 14, matching their column
            // order. Swapping them here alone would store each value in the other's column.
            stmt.bindString(13, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(14, latitude);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            // balance fills the last parameter, 15, so the statement has one parameter per column.
            stmt.bindString(15, balance);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLocalInfo entity) {
        // Repeats the DatabaseStatement overload for Android's SQLiteStatement. The base class may
        // use either, so any change to columns or indexes must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(7, region);
        }
 
        String homeAddr = entity.getHomeAddr();
        if (homeAddr != null) {
            stmt.bindString(8, homeAddr);
        }
 
        String refereeMobile = entity.getRefereeMobile();
        if (refereeMobile != null) {
            stmt.bindString(9, refereeMobile);
        }
 
        String emergencyMobile = entity.getEmergencyMobile();
        if (emergencyMobile != null) {
            stmt.bindString(10, emergencyMobile);
        }
 
        String certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(11, certType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(13, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(14, latitude);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(15, balance);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at the entity's starting offset. A NULL key becomes null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserLocalInfo readEntity(Cursor cursor, int offset) {
        // Creates a new entity from fifteen consecutive cursor columns. Each argument must sit in
        // the same position as its column: remark, ordinal 11, comes from offset + 11.
        UserLocalInfo entity = new UserLocalInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // region
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // homeAddr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // refereeMobile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // emergencyMobile
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // certType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // longitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // latitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // balance
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserLocalInfo entity, int offset) {
        // Updates an existing object in place, field by field, with the same offsets as the
        // constructing overload. A NULL column sets the field to null rather than leaving its old
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRegion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHomeAddr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRefereeMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmergencyMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCertType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLongitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLatitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The last read matches the last column, balance, at offset + 14.
        entity.setBalance(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserLocalInfo entity, long rowId) {
        // After an insert, the generated row id becomes the entity's id and is returned as its
        // key. If SQLite assigns row id 12, getId then returns 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserLocalInfo entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLocalInfo entity) {
        // The entity must not be null, because getId is called without a check. This returns false
        // only while the id has not been set, for example before the first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class treats objects of this type as ones whose fields it may
        // update.
        return true;
    }
    
}
