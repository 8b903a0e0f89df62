/*
 * Maps CommissionInfo objects to rows of the t_commission table through greenDAO's AbstractDao,
 * keyed by a Long id. The static createTable and dropTable methods issue the table's DDL. The two
 * bindValues methods copy entity fields into statement parameters, and readKey and the two
 * readEntity methods rebuild keys and entities from cursor columns. All of them depend on one
 * shared column order: id first, then eight text fields. The Properties ordinals, the CREATE TABLE
 * column list, the bind indexes and the cursor offsets all repeat that order, so changing one
 * without the others puts values into the wrong fields.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.CommissionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_commission".
 */
public class CommissionInfoDao extends AbstractDao<CommissionInfo, Long> {

    /**
     * Public constant holding the table name; the DDL strings below repeat the name as literals,
     * so a rename must change those too.
     */
    public static final String TABLENAME = "t_commission";

    /**
     * Properties of entity CommissionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal: readEntity reads the cursor
         * column at offset plus that ordinal, and bindValues binds at ordinal plus one because
         * statement parameters count from 1. Only Id passes true as the primary-key flag.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * salesAccount is declared UNIQUE in the DDL, so a plain insert of a second row with the
         * same account fails. SQLite still allows any number of rows whose account is NULL.
         */
        public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
        public final static Property ReSalesNum = new Property(2, String.class, "reSalesNum", false, "reSalesNum");
        public final static Property DownNum = new Property(3, String.class, "downNum", false, "downNum");
        public final static Property ReplaceUsersNum = new Property(4, String.class, "replaceUsersNum", false, "replaceUsersNum");
        public final static Property SalesSubNum = new Property(5, String.class, "salesSubNum", false, "salesSubNum");
        public final static Property TotalNum = new Property(6, String.class, "totalNum", false, "totalNum");
        public final static Property MonTotalNum = new Property(7, String.class, "monTotalNum", false, "monTotalNum");
        public final static Property PackageSubNum = new Property(8, String.class, "packageSubNum", false, "packageSubNum");
    }


    public CommissionInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession calls this constructor with its own cloned config, so the DAO uses that session's
     * identity scope and is attached to that session.
     */
    public CommissionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which leaves an
        // existing table untouched instead of failing; OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no bound id makes SQLite
        // assign a fresh row id that is not reused, and updateKeyAfterInsert copies it back. Every
        // other column is TEXT, including the count-like ones, so any arithmetic on them must
        // parse the strings.
        db.execSQL("CREATE TABLE " + constraint + "\"t_commission\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"salesAccount\" TEXT UNIQUE ," + // 1: salesAccount
                "\"reSalesNum\" TEXT," + // 2: reSalesNum
                "\"downNum\" TEXT," + // 3: downNum
                "\"replaceUsersNum\" TEXT," + // 4: replaceUsersNum
                "\"salesSubNum\" TEXT," + // 5: salesSubNum
                "\"totalNum\" TEXT," + // 6: totalNum
                "\"monTotalNum\" TEXT," + // 7: monTotalNum
                "\"packageSubNum\" TEXT);"); // 8: packageSubNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table does nothing instead of throwing;
        // DevOpenHelper's upgrade passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_commission\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommissionInfo entity) {
        // A statement can be bound again for another entity, and SQLite keeps old bindings until
        // they are cleared. Clearing first means a skipped null field binds as SQL NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert gets NULL for the primary key and SQLite
        // generates the id. An id that is already set is written as given and can collide with an
        // existing row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter indexes are the Property ordinals plus one: salesAccount, with ordinal 1,
        // binds at 2, and so on up to packageSubNum, with ordinal 8, at 9.
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String reSalesNum = entity.getReSalesNum();
        if (reSalesNum != null) {
            stmt.bindString(3, reSalesNum);
        }
 
        String downNum = entity.getDownNum();
        if (downNum != null) {
            stmt.bindString(4, downNum);
        }
 
        String replaceUsersNum = entity.getReplaceUsersNum();
        if (replaceUsersNum != null) {
            stmt.bindString(5, replaceUsersNum);
        }
 
        String salesSubNum = entity.getSalesSubNum();
        if (salesSubNum != null) {
            stmt.bindString(6, salesSubNum);
        }
 
        String totalNum = entity.getTotalNum();
        if (totalNum != null) {
            stmt.bindString(7, totalNum);
        }
 
        String monTotalNum = entity.getMonTotalNum();
        if (monTotalNum != null) {
            stmt.bindString(8, monTotalNum);
        }
 
        String packageSubNum = entity.getPackageSubNum();
        if (packageSubNum != null) {
            stmt.bindString(9, packageSubNum);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement; both overloads must change together when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommissionInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String salesAccount = entity.getSalesAccount();
        if (salesAccount != null) {
            stmt.bindString(2, salesAccount);
        }
 
        String reSalesNum = entity.getReSalesNum();
        if (reSalesNum != null) {
            stmt.bindString(3, reSalesNum);
        }
 
        String downNum = entity.getDownNum();
        if (downNum != null) {
            stmt.bindString(4, downNum);
        }
 
        String replaceUsersNum = entity.getReplaceUsersNum();
        if (replaceUsersNum != null) {
            stmt.bindString(5, replaceUsersNum);
        }
 
        String salesSubNum = entity.getSalesSubNum();
        if (salesSubNum != null) {
            stmt.bindString(6, salesSubNum);
        }
 
        String totalNum = entity.getTotalNum();
        if (totalNum != null) {
            stmt.bindString(7, totalNum);
        }
 
        String monTotalNum = entity.getMonTotalNum();
        if (monTotalNum != null) {
            stmt.bindString(8, monTotalNum);
        }
 
        String packageSubNum = entity.getPackageSubNum();
        if (packageSubNum != null) {
            stmt.bindString(9, packageSubNum);
        }
    }

    /**
     * Receives the row id that SQLite returned for the insert and stores it in the entity, so
     * later updates and deletes can find the row by key. Example: inserting an entity with no id
     * into a new table gives rowId 1, so entity.getId() becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(CommissionInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself (ordinal 0). A NULL column yields a null key
        // rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommissionInfo readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. For a plain select it is 0 and
        // columns 0 to 8 are read; if five other columns come first it is 5 and columns 5 to 13
        // are read. Each NULL column becomes a null field.
        CommissionInfo entity = new CommissionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reSalesNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // replaceUsersNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // salesSubNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // totalNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // monTotalNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // packageSubNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommissionInfo entity, int offset) {
        // Refills an existing instance in place with the same column mapping. Every field is
        // overwritten, including fields whose column is now NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReSalesNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReplaceUsersNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSalesSubNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMonTotalNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPackageSubNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommissionInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommissionInfo entity) {
        // True once an id has been set, either by hand or by updateKeyAfterInsert; entity must not
        // be null here, because getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao accept this entity type in update calls.
        return true;
    }
    
}
