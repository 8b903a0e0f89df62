/*
 * Maps UserWaitInfo objects to rows of the t_user_wait SQLite table for greenDAO's AbstractDao,
 * which runs inserts, updates, queries and deletes and calls back into this class for each row.
 * Column position is one shared contract: each Property ordinal, the column order in createTable,
 * the 1-based bind index in both bindValues methods (ordinal plus one) and the cursor offset in
 * readKey and readEntity must all agree. Writes go from entity through bindValues into a
 * statement, and reads go from a cursor through readEntity into an entity. After an insert,
 * updateKeyAfterInsert puts the row id back onto the entity so later updates and deletes can find
 * the row.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.UserWaitInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_user_wait".
 */
public class UserWaitInfoDao extends AbstractDao<UserWaitInfo, Long> {

    /**
     * Exposed for code outside the class, such as raw queries; createTable and dropTable spell the
     * quoted name themselves rather than reading this constant, so all three must be changed
     * together.
     */
    public static final String TABLENAME = "t_user_wait";

    /**
     * Properties of entity UserWaitInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; Id is
         * the only entry with the flag set, and its Long type matches the DAO's key type.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Sex = new Property(3, String.class, "sex", false, "sex");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "mobile");
        public final static Property Region = new Property(5, String.class, "region", false, "region");
        public final static Property HomeAddr = new Property(6, String.class, "homeAddr", false, "homeAddr");
        public final static Property RefereeMobile = new Property(7, String.class, "refereeMobile", false, "refereeMobile");
        public final static Property EmergencyMobile = new Property(8, String.class, "emergencyMobile", false, "emergencyMobile");
        public final static Property CertType = new Property(9, String.class, "certType", false, "certType");
        public final static Property CertUrl = new Property(10, String.class, "certUrl", false, "certUrl");
        public final static Property Remark = new Property(11, String.class, "remark", false, "remark");
        public final static Property Longitude = new Property(12, String.class, "longitude", false, "longitude");
        public final static Property Latitude = new Property(13, String.class, "latitude", false, "latitude");
        public final static Property SubmitStatus = new Property(14, String.class, "submitStatus", false, "submitStatus");
        public final static Property ReturnCode = new Property(15, String.class, "returnCode", false, "returnCode");
        public final static Property ErrorMessage = new Property(16, String.class, "errorMessage", false, "errorMessage");
        /**
         * A Date in Java but an INTEGER column of epoch milliseconds, converted in bindValues and
         * readEntity.
         */
        public final static Property CreateTime = new Property(17, java.util.Date.class, "createTime", false, "createTime");
    }


    /**
     * Builds the DAO from its DaoConfig alone, without a DaoSession.
     */
    public UserWaitInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to AbstractDao, for DAOs created as part of a session.
     */
    public UserWaitInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY lets SQLite pick the id when the bound id is
        // NULL and keeps it from reusing the ids of deleted rows; every other column is nullable
        // with no default, which matches the bindings skipped for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"t_user_wait\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT," + // 1: salesAccount
                "\"name\" TEXT," + // 2: name
                "\"sex\" TEXT," + // 3: sex
                "\"mobile\" TEXT," + // 4: mobile
                "\"region\" TEXT," + // 5: region
                "\"homeAddr\" TEXT," + // 6: homeAddr
                "\"refereeMobile\" TEXT," + // 7: refereeMobile
                "\"emergencyMobile\" TEXT," + // 8: emergencyMobile
                "\"certType\" TEXT," + // 9: certType
                "\"certUrl\" TEXT," + // 10: certUrl
                "\"remark\" TEXT," + // 11: remark
                "\"longitude\" TEXT," + // 12: longitude
                "\"latitude\" TEXT," + // 13: latitude
                "\"submitStatus\" TEXT," + // 14: submitStatus
                "\"returnCode\" TEXT," + // 15: returnCode
                "\"errorMessage\" TEXT," + // 16: errorMessage
                "\"createTime\" INTEGER);"); // 17: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; with true it does
        // nothing. Dropping removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_user_wait\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity; statement parameters are 1-based, so id
     * goes to index 1 and createTime, ordinal 17, goes to index 18.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserWaitInfo entity) {
        // Statements are reused from one entity to the next, so without clearing, a field that is
        // null now would keep the previous entity's value; after clearing, every skipped binding
        // is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(6, region);
        }
 
        String homeAddr = entity.getHomeAddr();
        if (homeAddr != null) {
            stmt.bindString(7, homeAddr);
        }
 
        String refereeMobile = entity.getRefereeMobile();
        if (refereeMobile != null) {
            stmt.bindString(8, refereeMobile);
        }
 
        String emergencyMobile = entity.getEmergencyMobile();
        if (emergencyMobile != null) {
            stmt.bindString(9, emergencyMobile);
        }
 
        String certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(10, certType);
        }
 
        String certUrl = entity.getCertUrl();
        if (certUrl != null) {
            stmt.bindString(11, certUrl);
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
 
        String submitStatus = entity.getSubmitStatus();
        if (submitStatus != null) {
            stmt.bindString(15, submitStatus);
        }
 
        String returnCode = entity.getReturnCode();
        if (returnCode != null) {
            stmt.bindString(16, returnCode);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(17, errorMessage);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Stored as epoch milliseconds: a Date 1500 ms after the epoch is bound as 1500, and
            // readEntity turns 1500 back into new Date(1500), the same instant.
            stmt.bindLong(18, createTime.getTime());
        }
    }

    /**
     * Same binding for the android.database SQLiteStatement path; its indexes and null checks must
     * stay identical to the DatabaseStatement version above, or the two paths would write
     * different rows for one entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserWaitInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(6, region);
        }
 
        String homeAddr = entity.getHomeAddr();
        if (homeAddr != null) {
            stmt.bindString(7, homeAddr);
        }
 
        String refereeMobile = entity.getRefereeMobile();
        if (refereeMobile != null) {
            stmt.bindString(8, refereeMobile);
        }
 
        String emergencyMobile = entity.getEmergencyMobile();
        if (emergencyMobile != null) {
            stmt.bindString(9, emergencyMobile);
        }
 
        String certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(10, certType);
        }
 
        String certUrl = entity.getCertUrl();
        if (certUrl != null) {
            stmt.bindString(11, certUrl);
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
 
        String submitStatus = entity.getSubmitStatus();
        if (submitStatus != null) {
            stmt.bindString(15, submitStatus);
        }
 
        String returnCode = entity.getReturnCode();
        if (returnCode != null) {
            stmt.bindString(16, returnCode);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(17, errorMessage);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(18, createTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, 0 for a plain table
        // query and larger when the row sits inside a wider result; the key is at offset + 0, and
        // a NULL id gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserWaitInfo readEntity(Cursor cursor, int offset) {
        // The arguments are positional, so their order must follow the parameters of the
        // UserWaitInfo constructor; each isNull check turns a NULL column into a null field, which
        // for createTime also avoids building a Date from a NULL column.
        UserWaitInfo entity = new UserWaitInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // region
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // homeAddr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // refereeMobile
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // emergencyMobile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // certType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // certUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // longitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // latitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // submitStatus
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // returnCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // errorMessage
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserWaitInfo entity, int offset) {
        // Refills an existing instance in place at the same offsets as the constructor form, for
        // cases where AbstractDao reuses an object, such as a refresh; every field is overwritten,
        // with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHomeAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRefereeMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmergencyMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCertType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCertUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLongitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLatitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubmitStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReturnCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setErrorMessage(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreateTime(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserWaitInfo entity, long rowId) {
        // Receives the row id SQLite returned for the insert: an entity inserted with a null id
        // and given row id 42 now holds id 42, so later updates and deletes by key reach that row.
        // The returned value is the key AbstractDao records.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserWaitInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserWaitInfo entity) {
        // Unlike getKey, this expects a non-null entity; it is true only once an id has been set,
        // either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // AbstractDao checks this flag before it writes the new row id back through
        // updateKeyAfterInsert after an insert.
        return true;
    }
    
}
