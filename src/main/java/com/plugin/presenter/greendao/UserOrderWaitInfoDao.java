/*
 * Maps UserOrderWaitInfo objects to rows of the SQLite table t_user_order_wait and back, through
 * the greenDAO AbstractDao base class. The table has 28 columns in one fixed order, and that order
 * is shared by four places: the CREATE TABLE column list, the 1-based bind indexes in both
 * bindValues overloads, the 0-based cursor offsets in readKey and the two readEntity methods, and
 * the Property ordinals in Properties. To add, remove or reorder a column, change all four
 * together, or values will land in the wrong fields. Every column is TEXT except id and
 * createTime, which are INTEGER.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.UserOrderWaitInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by the entity's Long id. The base class calls the overrides below when it inserts,
 * updates, loads and deletes rows.
 */
public class UserOrderWaitInfoDao extends AbstractDao<UserOrderWaitInfo, Long> {
    /**
     * The same table name is also written as a literal in createTable and dropTable, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "t_user_order_wait";

    /**
     * Builds a DAO with no session, so it is not tied to any DaoSession.
     */
    public UserOrderWaitInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds a DAO bound to the given DaoSession, which the base class keeps for its own use.
     */
    public UserOrderWaitInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false and the table already present, execSQL throws. With true, an existing
     * table is left as it is and its schema is not checked against this one. For example, a table
     * made earlier without the UNIQUE on productSn keeps no such constraint.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means SQLite never reuses an id, even one freed by deleting the newest
        // row. The two UNIQUE columns reject a second row with the same non-null orderCode or
        // productSn, while SQLite lets several rows hold NULL in either one. The trailing numbers
        // in the column comments are the Property ordinals and cursor offsets for each column.
        db.execSQL("CREATE TABLE " + constraint + "\"t_user_order_wait\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT," + // 1: salesAccount
                "\"salesMobile\" TEXT," + // 2: salesMobile
                "\"name\" TEXT," + // 3: name
                "\"sex\" TEXT," + // 4: sex
                "\"mobile\" TEXT," + // 5: mobile
                "\"region\" TEXT," + // 6: region
                "\"homeAddr\" TEXT," + // 7: homeAddr
                "\"refereeMobile\" TEXT," + // 8: refereeMobile
                "\"emergencyMobile\" TEXT," + // 9: emergencyMobile
                "\"certType\" TEXT," + // 10: certType
                "\"certUrl\" TEXT," + // 11: certUrl
                "\"remark\" TEXT," + // 12: remark
                "\"longitude\" TEXT," + // 13: longitude
                "\"latitude\" TEXT," + // 14: latitude
                "\"contractUrl\" TEXT," + // 15: contractUrl
                "\"orderCode\" TEXT UNIQUE ," + // 16: orderCode
                "\"productModel\" TEXT," + // 17: productModel
                "\"productSn\" TEXT UNIQUE ," + // 18: productSn
                "\"policyCode\" TEXT," + // 19: policyCode
                "\"packageCode\" TEXT," + // 20: packageCode
                "\"packagePrice\" TEXT," + // 21: packagePrice
                "\"discountPrice\" TEXT," + // 22: discountPrice
                "\"discountPkgId\" TEXT," + // 23: discountPkgId
                "\"submitStatus\" TEXT," + // 24: submitStatus
                "\"returnCode\" TEXT," + // 25: returnCode
                "\"errorMessage\" TEXT," + // 26: errorMessage
                "\"createTime\" INTEGER);"); // 27: createTime
    }

    /**
     * With ifExists false, execSQL throws when the table is absent. With true, dropping a missing
     * table does nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_user_order_wait\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Each parameter index is the
     * column's ordinal plus one: name is ordinal 3, so it binds at 4. A field that is null is
     * skipped, and the parameter stays NULL in the row.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserOrderWaitInfo entity) {
        // Clears bindings left from the previous entity. Without this step, a skipped null field
        // would reuse the last entity's value instead of becoming NULL, because the statement
        // object can be reused across rows.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert the id column receives NULL and SQLite assigns
        // the next autoincrement value. updateKeyAfterInsert then copies that value back into the
        // entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String salesMobile = entity.getSalesMobile();
        if (salesMobile != null) {
            stmt.bindString(3, salesMobile);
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
 
        String certUrl = entity.getCertUrl();
        if (certUrl != null) {
            stmt.bindString(12, certUrl);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(15, latitude);
        }
 
        String contractUrl = entity.getContractUrl();
        if (contractUrl != null) {
            stmt.bindString(16, contractUrl);
        }
 
        // A duplicate non-null orderCode makes the insert or update fail on the UNIQUE constraint.
        // The failure comes from the statement's execution, not from this bind.
        String orderCode = entity.getOrderCode();
        if (orderCode != null) {
            stmt.bindString(17, orderCode);
        }
 
        String productModel = entity.getProductModel();
        if (productModel != null) {
            stmt.bindString(18, productModel);
        }
 
        // Like orderCode, productSn is UNIQUE, so a value already held by another row causes a
        // constraint failure when the statement runs.
        String productSn = entity.getProductSn();
        if (productSn != null) {
            stmt.bindString(19, productSn);
        }
 
        String policyCode = entity.getPolicyCode();
        if (policyCode != null) {
            stmt.bindString(20, policyCode);
        }
 
        String packageCode = entity.getPackageCode();
        if (packageCode != null) {
            stmt.bindString(21, packageCode);
        }
 
        String packagePrice = entity.getPackagePrice();
        if (packagePrice != null) {
            stmt.bindString(22, packagePrice);
        }
 
        String discountPrice = entity.getDiscountPrice();
        if (discountPrice != null) {
            stmt.bindString(23, discountPrice);
        }
 
        String discountPkgId = entity.getDiscountPkgId();
        if (discountPkgId != null) {
            stmt.bindString(24, discountPkgId);
        }
 
        String submitStatus = entity.getSubmitStatus();
        if (submitStatus != null) {
            stmt.bindString(25, submitStatus);
        }
 
        String returnCode = entity.getReturnCode();
        if (returnCode != null) {
            stmt.bindString(26, returnCode);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(27, errorMessage);
        }
 
        // Stored as milliseconds since the epoch from Date.getTime(). For example, a Date one
        // second past the epoch is stored as 1000. readEntity turns the stored number back into a
        // Date, so the two sides must keep the same unit.
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(28, createTime.getTime());
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, but against the Android
     * SQLiteStatement type. The two bodies have to bind identical indexes and conversions, or rows
     * written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserOrderWaitInfo entity) {
        // Clears old bindings for the same reason as in the other overload: a reused statement
        // must not carry the previous entity's values into fields that are now null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String salesMobile = entity.getSalesMobile();
        if (salesMobile != null) {
            stmt.bindString(3, salesMobile);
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
 
        String certUrl = entity.getCertUrl();
        if (certUrl != null) {
            stmt.bindString(12, certUrl);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(15, latitude);
        }
 
        String contractUrl = entity.getContractUrl();
        if (contractUrl != null) {
            stmt.bindString(16, contractUrl);
        }
 
        String orderCode = entity.getOrderCode();
        if (orderCode != null) {
            stmt.bindString(17, orderCode);
        }
 
        String productModel = entity.getProductModel();
        if (productModel != null) {
            stmt.bindString(18, productModel);
        }
 
        String productSn = entity.getProductSn();
        if (productSn != null) {
            stmt.bindString(19, productSn);
        }
 
        String policyCode = entity.getPolicyCode();
        if (policyCode != null) {
            stmt.bindString(20, policyCode);
        }
 
        String packageCode = entity.getPackageCode();
        if (packageCode != null) {
            stmt.bindString(21, packageCode);
        }
 
        String packagePrice = entity.getPackagePrice();
        if (packagePrice != null) {
            stmt.bindString(22, packagePrice);
        }
 
        String discountPrice = entity.getDiscountPrice();
        if (discountPrice != null) {
            stmt.bindString(23, discountPrice);
        }
 
        String discountPkgId = entity.getDiscountPkgId();
        if (discountPkgId != null) {
            stmt.bindString(24, discountPkgId);
        }
 
        String submitStatus = entity.getSubmitStatus();
        if (submitStatus != null) {
            stmt.bindString(25, submitStatus);
        }
 
        String returnCode = entity.getReturnCode();
        if (returnCode != null) {
            stmt.bindString(26, returnCode);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(27, errorMessage);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(28, createTime.getTime());
        }
    }

    /**
     * Reads only the primary key from a row whose columns start at offset. The id sits at offset +
     * 0, so with offset 5 the key is read from cursor column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first returns null for a NULL id. Calling getLong alone would turn NULL
        // into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 28 columns that start at offset. A nonzero offset lets these
     * columns sit after other columns in the same cursor row. For example, with offset 10,
     * createTime is read from cursor column 37.
     */
    @Override
    public UserOrderWaitInfo readEntity(Cursor cursor, int offset) {
        // The arguments must follow the entity constructor's parameter order, which here matches
        // the column order. Each NULL column becomes a null field, and createTime is rebuilt as a
        // Date from the stored milliseconds.
        UserOrderWaitInfo entity = new UserOrderWaitInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // salesMobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // region
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // homeAddr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // refereeMobile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // emergencyMobile
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // certType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // certUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // remark
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // longitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // latitude
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // contractUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // orderCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // productModel
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // productSn
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // policyCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // packageCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // packagePrice
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // discountPrice
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // discountPkgId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // submitStatus
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // returnCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // errorMessage
            cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)) // createTime
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place rather than creating one, using the same offsets as the
     * other readEntity. Every field is overwritten, and a NULL column sets its field to null, so
     * no earlier value survives the refresh.
     */
    @Override
    public void readEntity(Cursor cursor, UserOrderWaitInfo entity, int offset) {
        // The id is refreshed like the other fields, so the entity takes on the row's key even if
        // it held a different id before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSalesMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRegion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHomeAddr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRefereeMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmergencyMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCertType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCertUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLatitude(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContractUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOrderCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProductModel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProductSn(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPolicyCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPackageCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPackagePrice(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDiscountPrice(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDiscountPkgId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSubmitStatus(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setReturnCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setErrorMessage(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // Uses the same millisecond conversion as the constructor path, so a row read either way
        // yields equal createTime values.
        entity.setCreateTime(cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)));
     }
    
    /**
     * Runs after an insert with the row id that SQLite returned. Because id is an INTEGER PRIMARY
     * KEY, that row id is the id column's value.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserOrderWaitInfo entity, long rowId) {
        // Writes the new id into the entity, so later updates and deletes through this DAO can
        // find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id was never set.
     */
    @Override
    public Long getKey(UserOrderWaitInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the id is set. Unlike getKey, this method expects a non-null entity and does
     * not check for null.
     */
    @Override
    public boolean hasKey(UserOrderWaitInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class load row values into an existing entity object, through
     * the in-place readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity UserOrderWaitInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. Id is the only one flagged as the primary key. Queries built on
         * these constants use the column name, so it must match the CREATE TABLE text.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * The ordinals here must match the cursor offsets and bind indexes minus one. For example,
         * salesAccount is ordinal 1, offset 1 and bind index 2.
         */
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        public final static Property SalesMobile = new Property(2, String.class, "salesMobile", false, "salesMobile");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property Sex = new Property(4, String.class, "sex", false, "sex");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "mobile");
        public final static Property Region = new Property(6, String.class, "region", false, "region");
        public final static Property HomeAddr = new Property(7, String.class, "homeAddr", false, "homeAddr");
        public final static Property RefereeMobile = new Property(8, String.class, "refereeMobile", false, "refereeMobile");
        public final static Property EmergencyMobile = new Property(9, String.class, "emergencyMobile", false, "emergencyMobile");
        public final static Property CertType = new Property(10, String.class, "certType", false, "certType");
        public final static Property CertUrl = new Property(11, String.class, "certUrl", false, "certUrl");
        public final static Property Remark = new Property(12, String.class, "remark", false, "remark");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "longitude");
        public final static Property Latitude = new Property(14, String.class, "latitude", false, "latitude");
        public final static Property ContractUrl = new Property(15, String.class, "contractUrl", false, "contractUrl");
        public final static Property OrderCode = new Property(16, String.class, "orderCode", false, "orderCode");
        public final static Property ProductModel = new Property(17, String.class, "productModel", false, "productModel");
        public final static Property ProductSn = new Property(18, String.class, "productSn", false, "productSn");
        public final static Property PolicyCode = new Property(19, String.class, "policyCode", false, "policyCode");
        public final static Property PackageCode = new Property(20, String.class, "packageCode", false, "packageCode");
        public final static Property PackagePrice = new Property(21, String.class, "packagePrice", false, "packagePrice");
        public final static Property DiscountPrice = new Property(22, String.class, "discountPrice", false, "discountPrice");
        public final static Property DiscountPkgId = new Property(23, String.class, "discountPkgId", false, "discountPkgId");
        public final static Property SubmitStatus = new Property(24, String.class, "submitStatus", false, "submitStatus");
        public final static Property ReturnCode = new Property(25, String.class, "returnCode", false, "returnCode");
        public final static Property ErrorMessage = new Property(26, String.class, "errorMessage", false, "errorMessage");
        /**
         * Declared as Date, while the column stores epoch milliseconds. A query condition on this
         * property therefore compares against millisecond numbers in the table.
         */
        public final static Property CreateTime = new Property(27, java.util.Date.class, "createTime", false, "createTime");
    }

}
