/*
 * Maps UserOrderLocalInfo objects to and from rows of the SQLite table t_user_order_local through
 * greenDAO's AbstractDao, keyed by a Long id. The static createTable and dropTable build and
 * remove the schema, bindValues writes an entity's 32 fields into statement parameters 1 to 32,
 * and readKey and the two readEntity methods read the same fields back from cursor columns
 * offset+0 to offset+31. The nested Properties class gives each field an ordinal and column name
 * for queries. The column order in createTable, the bind indexes, the cursor offsets, the entity
 * constructor's parameter order and the Property ordinals must all line up, so a column added or
 * moved in one place must be changed in all of them.
 */
package com.plugin.presenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.plugin.presenter.db.entity.UserOrderLocalInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 本地用户订单信息Dao，对应数据库表 t_user_order_local
 */
public class UserOrderLocalInfoDao extends AbstractDao<UserOrderLocalInfo, Long> {

	/**
	 * The table name is also written out literally in createTable and dropTable instead of using
	 * this constant, so renaming the table means changing all three strings.
	 */
	public static final String TABLENAME = "t_user_order_local";

	/**
	 * Builds the DAO from its DaoConfig alone, with no DaoSession passed to the base class.
	 */
	public UserOrderLocalInfoDao(DaoConfig config) {
		super(config);
	}

	/**
	 * Same as the one-argument constructor, but also hands the DaoSession to AbstractDao.
	 */
	public UserOrderLocalInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * Creates the underlying database table.
	 */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
		// "t_user_order_local" (...), so running it against an existing table does nothing instead
		// of failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Declaring id as INTEGER PRIMARY KEY makes it SQLite's rowid, which is why
		// updateKeyAfterInsert can copy the insert's row id into the entity, and AUTOINCREMENT
		// keeps ids of deleted rows from being handed out again. orderCode is UNIQUE, so inserting
		// a second row with the same non-null orderCode fails with a constraint error, while
		// SQLite still allows many rows whose orderCode is NULL. Every other column, including
		// amounts, coordinates and day counts, is TEXT, so comparisons and ORDER BY on them are
		// textual: "10" sorts before "9".
		db.execSQL("CREATE TABLE " + constraint + "\"t_user_order_local\" (" + //
				"\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"\"salesAccount\" TEXT," + // 1: salesAccount
				"\"orderCode\" TEXT UNIQUE ," + // 2: orderCode
				"\"productModel\" TEXT," + // 3: productModel
				"\"productSn\" TEXT," + // 4: productSn
				"\"totalAmount\" TEXT," + // 5: totalAmount
				"\"repayAmount\" TEXT," + // 6: repayAmount
				"\"payAmount\" TEXT," + // 7: payAmount
				"\"status\" TEXT," + // 8: status
				"\"contractUrl\" TEXT," + // 9: contractUrl
				"\"activeCode\" TEXT," + // 10: activeCode
				"\"createTime\" TEXT," + // 11: createTime
				"\"name\" TEXT," + // 12: name
				"\"sex\" TEXT," + // 13: sex
				"\"certType\" TEXT," + // 14: certType
				"\"mobile\" TEXT," + // 15: mobile
				"\"region\" TEXT," + // 16: region
				"\"homeAddr\" TEXT," + // 17: homeAddr
				"\"refereeMobile\" TEXT," + // 18: refereeMobile
				"\"emergencyMobile\" TEXT," + // 19: emergencyMobile
				"\"certUrl\" TEXT," + // 20: certUrl
				"\"policyCode\" TEXT," + // 21: policyCode
				"\"remark\" TEXT," + // 22: remark
				"\"longitude\" TEXT," + // 23: longitude
				"\"latitude\" TEXT," + // 24: latitude
				"\"remainPaydays\" TEXT," + // 25: remainPaydays
				"\"packageName\" TEXT," + // 26: packageName
				"\"packagePrice\" TEXT," + // 27: packagePrice
				"\"balance\" TEXT," + // 28: balance
				"\"packageDays\" TEXT," + // 29: packageDays
				"\"platformType\" TEXT," + // 30: platformType
				"\"infoFlag\" TEXT);"); // 31: infoFlag
	}

	/**
	 * Drops the underlying database table.
	 */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists false, dropping a table that is not there raises an SQLite error rather
		// than being ignored.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_user_order_local\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, UserOrderLocalInfo entity) {
		// Parameters are only bound for non-null fields, so clearing first resets every parameter
		// to NULL; without it a reused statement would keep the previous entity's value wherever
		// this entity has null.
		stmt.clearBindings();

		// Parameter indexes are 1-based, so column 0 (id) is parameter 1 and column 31 (infoFlag)
		// is parameter 32.
		Long id = entity.getId();
		if (id != null) {
			// A null id leaves parameter 1 as NULL, and on insert SQLite then picks a fresh rowid
			// for the row.
			stmt.bindLong(1, id);
		}

		String salesAccount = entity.getSalesAccount();
		if (salesAccount != null) {
			stmt.bindString(2, salesAccount);
		}

		String orderCode = entity.getOrderCode();
		if (orderCode != null) {
			// A null orderCode is stored as NULL and so never collides with the UNIQUE constraint.
			stmt.bindString(3, orderCode);
		}

		String productModel = entity.getProductModel();
		if (productModel != null) {
			stmt.bindString(4, productModel);
		}

		String productSn = entity.getProductSn();
		if (productSn != null) {
			stmt.bindString(5, productSn);
		}

		String totalAmount = entity.getTotalAmount();
		if (totalAmount != null) {
			// Amounts are bound as the same strings the entity holds; no number conversion happens
			// here.
			stmt.bindString(6, totalAmount);
		}

		String repayAmount = entity.getRepayAmount();
		if (repayAmount != null) {
			stmt.bindString(7, repayAmount);
		}

		String payAmount = entity.getPayAmount();
		if (payAmount != null) {
			stmt.bindString(8, payAmount);
		}

		String status = entity.getStatus();
		if (status != null) {
			stmt.bindString(9, status);
		}

		String contractUrl = entity.getContractUrl();
		if (contractUrl != null) {
			stmt.bindString(10, contractUrl);
		}

		String activeCode = entity.getActiveCode();
		if (activeCode != null) {
			stmt.bindString(11, activeCode);
		}

		String createTime = entity.getCreateTime();
		if (createTime != null) {
			stmt.bindString(12, createTime);
		}

		String name = entity.getName();
		if (name != null) {
			stmt.bindString(13, name);
		}

		String sex = entity.getSex();
		if (sex != null) {
			stmt.bindString(14, sex);
		}

		String certType = entity.getCertType();
		if (certType != null) {
			stmt.bindString(15, certType);
		}

		String mobile = entity.getMobile();
		if (mobile != null) {
			stmt.bindString(16, mobile);
		}

		String region = entity.getRegion();
		if (region != null) {
			stmt.bindString(17, region);
		}

		String homeAddr = entity.getHomeAddr();
		if (homeAddr != null) {
			stmt.bindString(18, homeAddr);
		}

		String refereeMobile = entity.getRefereeMobile();
		if (refereeMobile != null) {
			stmt.bindString(19, refereeMobile);
		}

		String emergencyMobile = entity.getEmergencyMobile();
		if (emergencyMobile != null) {
			stmt.bindString(20, emergencyMobile);
		}

		String certUrl = entity.getCertUrl();
		if (certUrl != null) {
			stmt.bindString(21, certUrl);
		}

		String policyCode = entity.getPolicyCode();
		if (policyCode != null) {
			stmt.bindString(22, policyCode);
		}

		String remark = entity.getRemark();
		if (remark != null) {
			stmt.bindString(23, remark);
		}

		String longitude = entity.getLongitude();
		if (longitude != null) {
			stmt.bindString(24, longitude);
		}

		String latitude = entity.getLatitude();
		if (latitude != null) {
			stmt.bindString(25, latitude);
		}

		String remainPaydays = entity.getRemainPaydays();
		if (remainPaydays != null) {
			stmt.bindString(26, remainPaydays);
		}

		String packageName = entity.getPackageName();
		if (packageName != null) {
			stmt.bindString(27, packageName);
		}

		String packagePrice = entity.getPackagePrice();
		if (packagePrice != null) {
			stmt.bindString(28, packagePrice);
		}

		String balance = entity.getBalance();
		if (balance != null) {
			stmt.bindString(29, balance);
		}

		String packageDays = entity.getPackageDays();
		if (packageDays != null) {
			stmt.bindString(30, packageDays);
		}

		String platformType = entity.getPlatformType();
		if (platformType != null) {
			stmt.bindString(31, platformType);
		}

		String infoFlag = entity.getInfoFlag();
		if (infoFlag != null) {
			// Parameter 32 is the last one and matches the 32nd column, infoFlag, in createTable.
			stmt.bindString(32, infoFlag);
		}
	}

	/**
	 * Mirrors the DatabaseStatement overload above for Android's SQLiteStatement; the two must
	 * keep the same field-to-index order or rows written through one would read back shifted.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, UserOrderLocalInfo entity) {
		// Clears bindings for the same reason as the other overload: skipped null fields must end
		// up as NULL, not as a leftover value.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			// As above, a null id leaves parameter 1 NULL so SQLite assigns the rowid on insert.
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

		String productModel = entity.getProductModel();
		if (productModel != null) {
			stmt.bindString(4, productModel);
		}

		String productSn = entity.getProductSn();
		if (productSn != null) {
			stmt.bindString(5, productSn);
		}

		String totalAmount = entity.getTotalAmount();
		if (totalAmount != null) {
			stmt.bindString(6, totalAmount);
		}

		String repayAmount = entity.getRepayAmount();
		if (repayAmount != null) {
			stmt.bindString(7, repayAmount);
		}

		String payAmount = entity.getPayAmount();
		if (payAmount != null) {
			stmt.bindString(8, payAmount);
		}

		String status = entity.getStatus();
		if (status != null) {
			stmt.bindString(9, status);
		}

		String contractUrl = entity.getContractUrl();
		if (contractUrl != null) {
			stmt.bindString(10, contractUrl);
		}

		String activeCode = entity.getActiveCode();
		if (activeCode != null) {
			stmt.bindString(11, activeCode);
		}

		String createTime = entity.getCreateTime();
		if (createTime != null) {
			stmt.bindString(12, createTime);
		}

		String name = entity.getName();
		if (name != null) {
			stmt.bindString(13, name);
		}

		String sex = entity.getSex();
		if (sex != null) {
			stmt.bindString(14, sex);
		}

		String certType = entity.getCertType();
		if (certType != null) {
			stmt.bindString(15, certType);
		}

		String mobile = entity.getMobile();
		if (mobile != null) {
			stmt.bindString(16, mobile);
		}

		String region = entity.getRegion();
		if (region != null) {
			stmt.bindString(17, region);
		}

		String homeAddr = entity.getHomeAddr();
		if (homeAddr != null) {
			stmt.bindString(18, homeAddr);
		}

		String refereeMobile = entity.getRefereeMobile();
		if (refereeMobile != null) {
			stmt.bindString(19, refereeMobile);
		}

		String emergencyMobile = entity.getEmergencyMobile();
		if (emergencyMobile != null) {
			stmt.bindString(20, emergencyMobile);
		}

		String certUrl = entity.getCertUrl();
		if (certUrl != null) {
			stmt.bindString(21, certUrl);
		}

		String policyCode = entity.getPolicyCode();
		if (policyCode != null) {
			stmt.bindString(22, policyCode);
		}

		String remark = entity.getRemark();
		if (remark != null) {
			stmt.bindString(23, remark);
		}

		String longitude = entity.getLongitude();
		if (longitude != null) {
			stmt.bindString(24, longitude);
		}

		String latitude = entity.getLatitude();
		if (latitude != null) {
			stmt.bindString(25, latitude);
		}

		String remainPaydays = entity.getRemainPaydays();
		if (remainPaydays != null) {
			stmt.bindString(26, remainPaydays);
		}

		String packageName = entity.getPackageName();
		if (packageName != null) {
			stmt.bindString(27, packageName);
		}

		String packagePrice = entity.getPackagePrice();
		if (packagePrice != null) {
			stmt.bindString(28, packagePrice);
		}

		String balance = entity.getBalance();
		if (balance != null) {
			stmt.bindString(29, balance);
		}

		String packageDays = entity.getPackageDays();
		if (packageDays != null) {
			stmt.bindString(30, packageDays);
		}

		String platformType = entity.getPlatformType();
		if (platformType != null) {
			stmt.bindString(31, platformType);
		}

		String infoFlag = entity.getInfoFlag();
		if (infoFlag != null) {
			// Final parameter, 32, again matching column infoFlag.
			stmt.bindString(32, infoFlag);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is the cursor column where this entity's columns begin; with offset 0 the key is
		// column 0, and with offset 5 it would be column 5. A NULL id comes back as null instead
		// of a number.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public UserOrderLocalInfo readEntity(Cursor cursor, int offset) {
		// Arguments are passed positionally, so their order must match the UserOrderLocalInfo
		// constructor exactly: cursor column offset+k becomes the k-th argument, for example
		// offset+2 is orderCode. Each column is tested with isNull first so SQL NULL becomes Java
		// null rather than a value read from a NULL cell.
		UserOrderLocalInfo entity = new UserOrderLocalInfo(//
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesAccount
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderCode
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productModel
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productSn
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // totalAmount
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // repayAmount
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // payAmount
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
				cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contractUrl
				cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // activeCode
				cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createTime
				cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // name
				cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sex
				cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // certType
				cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // mobile
				cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // region
				cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // homeAddr
				cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // refereeMobile
				cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // emergencyMobile
				cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // certUrl
				cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // policyCode
				cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // remark
				cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // longitude
				cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // latitude
				cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // remainPaydays
				cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // packageName
				cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // packagePrice
				cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // balance
				cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // packageDays
				cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // platformType
				cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // infoFlag
		);
		// The new entity carries the row's id, so it can be updated or deleted by key afterwards.
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, UserOrderLocalInfo entity, int offset) {
		// Refills an existing instance in place using the same offset-to-field mapping as the
		// constructor-based readEntity; every field is overwritten, including with null where the
		// column is NULL.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setSalesAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setOrderCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setProductModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setProductSn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setTotalAmount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setRepayAmount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setPayAmount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setContractUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setActiveCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setSex(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
		entity.setCertType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		entity.setMobile(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
		entity.setRegion(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
		entity.setHomeAddr(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
		entity.setRefereeMobile(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
		entity.setEmergencyMobile(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
		entity.setCertUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
		entity.setPolicyCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
		entity.setRemark(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
		entity.setLongitude(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
		entity.setLatitude(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
		entity.setRemainPaydays(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
		entity.setPackageName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
		entity.setPackagePrice(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
		entity.setBalance(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
		entity.setPackageDays(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
		entity.setPlatformType(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
		entity.setInfoFlag(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
	}

	@Override
	protected final Long updateKeyAfterInsert(UserOrderLocalInfo entity, long rowId) {
		// Because id aliases the rowid, the row id SQLite returns from the insert is the primary
		// key; writing it back makes hasKey true so later updates and deletes on this object find
		// its row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(UserOrderLocalInfo entity) {
		// A null entity yields a null key rather than an exception.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(UserOrderLocalInfo entity) {
		// Unlike getKey there is no null check here, so entity must not be null. A freshly built
		// entity with no id reports false until it is inserted or given an id.
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		// Returning true tells AbstractDao that instances of this entity may be refilled in place,
		// which the three-argument readEntity provides.
		return true;
	}

	/**
	 * Properties of entity UserOrderLocalInfo.<br>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
		 * the ordinal equals the cursor offset used in readEntity, and Id is the only property
		 * flagged as primary key.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "id");
		public final static Property SalesAccount = new Property(1, String.class, "salesAccount", false, "salesAccount");
		/**
		 * The column backing this property carries the UNIQUE constraint from createTable.
		 */
		public final static Property OrderCode = new Property(2, String.class, "orderCode", false, "orderCode");
		public final static Property ProductModel = new Property(3, String.class, "productModel", false,
				"productModel");
		public final static Property ProductSn = new Property(4, String.class, "productSn", false, "productSn");
		/**
		 * Typed as String, so query conditions on this property compare text, not numbers.
		 */
		public final static Property TotalAmount = new Property(5, String.class, "totalAmount", false, "totalAmount");
		public final static Property RepayAmount = new Property(6, String.class, "repayAmount", false, "repayAmount");
		public final static Property PayAmount = new Property(7, String.class, "payAmount", false, "payAmount");
		public final static Property Status = new Property(8, String.class, "status", false, "status");
		public final static Property ContractUrl = new Property(9, String.class, "contractUrl", false, "contractUrl");
		public final static Property ActiveCode = new Property(10, String.class, "activeCode", false, "activeCode");
		public final static Property CreateTime = new Property(11, String.class, "createTime", false, "createTime");
		public final static Property Name = new Property(12, String.class, "name", false, "name");
		public final static Property Sex = new Property(13, String.class, "sex", false, "sex");
		public final static Property CertType = new Property(14, String.class, "certType", false, "certType");
		public final static Property Mobile = new Property(15, String.class, "mobile", false, "mobile");
		public final static Property Region = new Property(16, String.class, "region", false, "region");
		public final static Property HomeAddr = new Property(17, String.class, "homeAddr", false, "homeAddr");
		public final static Property RefereeMobile = new Property(18, String.class, "refereeMobile", false,
				"refereeMobile");
		public final static Property EmergencyMobile = new Property(19, String.class, "emergencyMobile", false,
				"emergencyMobile");
		public final static Property CertUrl = new Property(20, String.class, "certUrl", false, "certUrl");
		public final static Property PolicyCode = new Property(21, String.class, "policyCode", false, "policyCode");
		public final static Property Remark = new Property(22, String.class, "remark", false, "remark");
		/**
		 * Longitude and Latitude are also String columns, so range conditions on them are textual.
		 */
		public final static Property Longitude = new Property(23, String.class, "longitude", false, "longitude");
		public final static Property Latitude = new Property(24, String.class, "latitude", false, "latitude");
		public final static Property RemainPaydays = new Property(25, String.class, "remainPaydays", false,
				"remainPaydays");
		public final static Property PackageName = new Property(26, String.class, "packageName", false, "packageName");
		public final static Property PackagePrice = new Property(27, String.class, "packagePrice", false,
				"packagePrice");
		public final static Property Balance = new Property(28, String.class, "balance", false, "balance");
		public final static Property PackageDays = new Property(29, String.class, "packageDays", false, "packageDays");
		public final static Property PlatformType = new Property(30, String.class, "platformType", false,
				"platformType");
		/**
		 * Ordinal 31 is the last and matches cursor offset+31 and bind parameter 32; a new
		 * property would take ordinal 32 and needs matching changes in createTable, both
		 * bindValues overloads and both readEntity methods.
		 */
		public final static Property InfoFlag = new Property(31, String.class, "infoFlag", false, "infoFlag");
	}

}
