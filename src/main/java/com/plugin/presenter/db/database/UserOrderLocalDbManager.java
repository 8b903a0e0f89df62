/*
 * Reads and writes UserOrderLocalInfo rows through the greenDAO session that DbManger hands out,
 * and every query is scoped to one salesAccount. Lookups come in several forms: a fuzzy mobile
 * search with paging, an exact mobile match, a lookup by order code, and a per-account listing
 * with or without paging. The deletes by code and by account reuse those lookups to find rows
 * before removing them. Writes use insert-or-replace, so saving an order whose key already exists
 * overwrites it instead of failing. Nothing is cached; each call goes back to the DAO.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.UserOrderLocalInfo;
import com.plugin.presenter.greendao.UserOrderLocalInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserOrderLocalDbManager {
    private static final String TAG = "UserOrderLocalDbManager";

    /**
     * 根据手机号进行模糊查询并进行分页
     */
    public static List<UserOrderLocalInfo> queryByUserMobile(String salesAccount, String mobile, int page, int pageSize) {
        QueryBuilder<UserOrderLocalInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().queryBuilder();
        // Offset is the zero-based page times the page size. For example, page 2 with pageSize
        // 10 skips 20 rows and returns at most rows 21 to 30. greenDAO needs the limit set here
        // before it accepts an offset.
        builder.offset(page * pageSize).limit(pageSize);
        // Mobile is matched as a substring anywhere in the stored number, so "1234" matches
        // "13812345678". Both conditions must hold, so rows of other sales accounts never show up.
        return builder.where(builder.and(UserOrderLocalInfoDao.Properties.Mobile.like("%" + mobile + "%"), UserOrderLocalInfoDao.Properties.SalesAccount.eq(salesAccount)))
                .build()
                .list();
    }

    //根据手机号进行精确查询查询已上传订单
    public static List<UserOrderLocalInfo> queryByUserMobile(String salesAccount, String mobile) {
        QueryBuilder<UserOrderLocalInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().queryBuilder();

        // Exact match on both mobile and account, and it can return several orders for one mobile.
        return builder.where(builder.and(UserOrderLocalInfoDao.Properties.Mobile.eq(mobile), UserOrderLocalInfoDao.Properties.SalesAccount.eq(salesAccount)))
                .build()
                .list();
    }

    /**
     * 根据订单编号查询单个订单
     */
    public static UserOrderLocalInfo queryByOrderCode(String salesAccount, String orderCode) {
        QueryBuilder<UserOrderLocalInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().queryBuilder();
        // unique() returns null when no row matches and throws when more than one order of this
        // account shares the code.
        return builder.where(builder.and(UserOrderLocalInfoDao.Properties.OrderCode.eq(orderCode), UserOrderLocalInfoDao.Properties.SalesAccount.eq(salesAccount)))
                .build()
                .unique();
    }

    /**
     * 根据销售账号查询已上传订单并进行分页
     */
    public static List<UserOrderLocalInfo> queryBySalesAccount(String salesAccount, int page, int pageSize) {
        // Same paging as the mobile search: the offset is page times pageSize, so page
        // starts at 0.
        return DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().queryBuilder().offset(page * pageSize).limit(pageSize)
                .where(UserOrderLocalInfoDao.Properties.SalesAccount.eq(salesAccount))
                .build()
                .list();
    }

    /**
     * 根据销售账号查询所有订单
     */
    public static List<UserOrderLocalInfo> queryBySalesAccount(String salesAccount) {
        // Unpaged, so it loads every order of the account into memory; deleteBySalesAccount relies
        // on this to reach all rows.
        return DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().queryBuilder()
                .where(UserOrderLocalInfoDao.Properties.SalesAccount.eq(salesAccount))
                .build()
                .list();
    }

    /**
     * 根据本地订单删除数据(即已上传的订单)
     */
    public static void delete(UserOrderLocalInfo localInfo) {
        // Null is ignored, so a lookup result can be passed straight in.
        if (localInfo != null) {
            DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().delete(localInfo);
        }
    }

    /**
     * 根据订单编号删除本地订单
     */
    public static void delete(String salesAccount, String orderCode) {
        // The row is looked up first because the DAO deletes by entity. An unknown code deletes
        // nothing and raises no error, while a duplicated code makes the lookup throw before
        // anything is removed.
        UserOrderLocalInfo info = queryByOrderCode(salesAccount, orderCode);
        if (info != null) {
            DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().delete(info);
        }
    }

    /**
     * 删除某个销售账号的所有订单
     */
    public static void deleteBySalesAccount(String salesAccount) {
        // Each row is deleted with its own call, not in one transaction, so a failure part way
        // leaves the earlier rows already gone.
        List<UserOrderLocalInfo> list = queryBySalesAccount(salesAccount);
        if ((list != null) && !list.isEmpty()) {
            for (UserOrderLocalInfo info : list) {
                DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().delete(info);
            }
        }
    }

    /**
     * 删除多个本地订单
     */
    public static void delete(List<UserOrderLocalInfo> infos) {
        if ((infos != null) && !infos.isEmpty()) {
            // deleteInTx removes the whole list in a single transaction.
            DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().deleteInTx(infos);
        }
    }

    /**
     * 向本地添加的订单
     */
    public static long insert(UserOrderLocalInfo localInfo) {
        if (localInfo != null) {
            // Returns the row id from insertOrReplace; -1 marks the null case, where nothing was
            // written.
            return DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().insertOrReplace(localInfo);
        }
        return -1;
    }

    /**
     * 向本地添加的订单(列表)
     */
    public static void insert(List<UserOrderLocalInfo> lists) {
        if ((lists != null) && !lists.isEmpty()) {
            // The batch is written in one transaction, and rows with existing keys are
            // overwritten.
            DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().insertOrReplaceInTx(lists);
        }
    }

    /**
     * 更新表中数据
     */
    public static void update(UserOrderLocalInfo localInfo) {
        if (localInfo != null) {
            // update matches the row by the entity's key, so the entity must come from the
            // database or carry its key.
            DbManger.getInstance().getDaoSession().getUserOrderLocalInfoDao().update(localInfo);
        }
    }

}
