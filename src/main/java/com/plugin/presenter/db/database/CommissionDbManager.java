/*
 * Reads and writes commission records, keyed by the adviser's phone number, through the shared
 * DbManger DAO session. deleteBySalesAccount reuses query, so both rely on each phone number
 * having at most one row.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.CommissionInfo;
import com.plugin.presenter.greendao.CommissionInfoDao;

/**
 * 佣金表<br/>
 * <b> <p>
 *
 */
public class CommissionDbManager {
    private static final String TAG = "CommissionDbManager";

    /**
     * 根据顾问手机号查询佣金信息
     *
     * @param salesAccount 顾问手机号
     * @return 佣金信息
     */
    public static CommissionInfo query(String salesAccount) {
        // unique() returns null when no row matches and throws a greenDAO exception when more than
        // one does.
        return DbManger.getInstance().getDaoSession().getCommissionInfoDao()
                .queryBuilder()
                .where(CommissionInfoDao.Properties.SalesAccount.eq(salesAccount))
                .build()
                .unique();
    }


    /**
     * 保存佣金信息
     *
     * @param commissionInfo 佣金信息
     * @return 插入佣金信息
     */
    public static long insert(CommissionInfo commissionInfo) {
        // Returns the row id from insertOrReplace, or -1 for a null argument so callers can tell
        // that nothing was written.
        return commissionInfo != null ? DbManger.getInstance().getDaoSession().getCommissionInfoDao().insertOrReplace(commissionInfo) : -1;
    }


    /**
     * 更新佣金信息
     *
     * @param commissionInfo 佣金信息
     */
    public static void update(CommissionInfo commissionInfo) {
        if (commissionInfo != null) {
            DbManger.getInstance().getDaoSession().getCommissionInfoDao().update(commissionInfo);
        }
    }

    /**
     * 删除佣金信息
     *
     * @param commissionInfo 佣金信息
     */
    public static void delete(CommissionInfo commissionInfo) {
        if (commissionInfo != null) {
            DbManger.getInstance().getDaoSession().getCommissionInfoDao().delete(commissionInfo);
        }
    }


    /**
     * 删除佣金信息
     *
     * @param salesAccount 顾问手机号
     */
    public static void deleteBySalesAccount(String salesAccount) {
        // Looks the record up first because the DAO deletes by entity key; when no record is
        // found, nothing happens.
        CommissionInfo commissionInfo = query(salesAccount);
        if (commissionInfo != null) {
            DbManger.getInstance().getDaoSession().getCommissionInfoDao().delete(commissionInfo);
        }
    }

}
