/*
 * Persists PicInfo objects in t_pic for greenDAO's AbstractDao. The table has an INTEGER id key,
 * seven TEXT columns and an INTEGER createTime. The only conversion in the file is for createTime.
 * A java.util.Date is bound as its millisecond count and read back by wrapping that count in a new
 * Date. Every other field is copied unchanged. Column order is shared by Properties, createTable,
 * both bindValues overloads and both readEntity methods. After an insert, updateKeyAfterInsert
 * stores the assigned row id in the entity.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.PicInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_pic".
 */
public class PicInfoDao extends AbstractDao<PicInfo, Long> {

    public static final String TABLENAME = "t_pic";

    /**
     * Properties of entity PicInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each first argument is the column's position from 0, and the readers use the same
         * positions as offsets. CreateTime is typed Date here while its column is INTEGER, because
         * the conversion happens in bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "mobile");
        public final static Property PicUri = new Property(3, String.class, "picUri", false, "picUri");
        public final static Property PicUrl = new Property(4, String.class, "picUrl", false, "picUrl");
        public final static Property SubmitStatus = new Property(5, String.class, "submitStatus", false, "submitStatus");
        public final static Property ReturnCode = new Property(6, String.class, "returnCode", false, "returnCode");
        public final static Property ErrorMessage = new Property(7, String.class, "errorMessage", false, "errorMessage");
        public final static Property CreateTime = new Property(8, java.util.Date.class, "createTime", false, "createTime");
    }


    public PicInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PicInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // createTime holds milliseconds since the epoch as returned by Date.getTime. Any ordering
        // or range query on it compares numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"t_pic\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT," + // 1: salesAccount
                "\"mobile\" TEXT," + // 2: mobile
                "\"picUri\" TEXT," + // 3: picUri
                "\"picUrl\" TEXT," + // 4: picUrl
                "\"submitStatus\" TEXT," + // 5: submitStatus
                "\"returnCode\" TEXT," + // 6: returnCode
                "\"errorMessage\" TEXT," + // 7: errorMessage
                "\"createTime\" INTEGER);"); // 8: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_pic\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PicInfo entity) {
        // A reused statement keeps old bindings, so clearing them first is what makes a skipped
        // null field come out as NULL rather than as the previous row's value.
        stmt.clearBindings();
 
        // Slots count from 1, one more than the ordinal. picUri (ordinal 3) goes to slot 4, and
        // createTime (ordinal 8) goes to slot 9.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
 
        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(4, picUri);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String submitStatus = entity.getSubmitStatus();
        if (submitStatus != null) {
            stmt.bindString(6, submitStatus);
        }
 
        String returnCode = entity.getReturnCode();
        if (returnCode != null) {
            stmt.bindString(7, returnCode);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(8, errorMessage);
        }
 
        // Example: a Date holding 1500 milliseconds binds 1500, and readEntity rebuilds an equal
        // Date from it, so the round trip keeps millisecond precision. A null Date leaves slot 9
        // NULL.
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PicInfo entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement. A change to
        // one must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
 
        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(4, picUri);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String submitStatus = entity.getSubmitStatus();
        if (submitStatus != null) {
            stmt.bindString(6, submitStatus);
        }
 
        String returnCode = entity.getReturnCode();
        if (returnCode != null) {
            stmt.bindString(7, returnCode);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(8, errorMessage);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PicInfo readEntity(Cursor cursor, int offset) {
        // offset is where the id column sits in the cursor, and every field is read from offset
        // plus its ordinal. With offset 0, createTime comes from index 8 and is wrapped in a Date
        // only when that column is not NULL.
        PicInfo entity = new PicInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picUri
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // submitStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // returnCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // errorMessage
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PicInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubmitStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReturnCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setErrorMessage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A NULL createTime column sets the field to null instead of building a Date from the
        // cursor's getter.
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PicInfo entity, long rowId) {
        // Example: an insert that SQLite stores as row 9 sets the entity's id to 9 and returns 9
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PicInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PicInfo entity) {
        // Requires a non-null entity. false means the picture has no id yet and would be inserted
        // rather than updated.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class write the new row id back and update existing rows.
        return true;
    }
    
}
