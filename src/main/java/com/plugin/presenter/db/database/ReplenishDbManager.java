/*
 * Manages order rows per adviser through the shared DbManger DAO session, with paged queries by
 * status, by order type, or by two status-and-type pairs. Every list query sorts by UpdateTime,
 * most recent first. The paged queries skip page * pageSize rows and return at most pageSize. The
 * delete methods first load the matching entities and then remove them by key.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.ReplenishInfo;
import com.plugin.presenter.greendao.ReplenishInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 订单表<br/>
 * <b> <p>
 *
 */
public class ReplenishDbManager {

    /**
     * insertOrReplace overwrites an existing row with the same key and returns its row id; null
     * returns -1 without touching the database.
     */
    public static long insert(ReplenishInfo replenishInfo) {
        return replenishInfo != null ? DbManger.getInstance().getDaoSession().getReplenishInfoDao().insertOrReplace(replenishInfo) : -1;
    }

    /**
     * Writes the row that matches the entity's key; a null order is ignored.
     */
    public static void update(ReplenishInfo replenishInfo) {
        if (replenishInfo != null) {
            DbManger.getInstance().getDaoSession().getReplenishInfoDao().update(replenishInfo);
        }
    }


    /**
     * 根据顾问手机号查询订单列表
     *
     * @param salesAccount 顾问手机号
     * @return 订单信息列表
     */
    public static List<ReplenishInfo> queryBySalesAccount(String salesAccount) {
        // Unpaged: returns every order of the adviser.
        return DbManger.getInstance().getDaoSession().getReplenishInfoDao()
                .queryBuilder()
                .where(ReplenishInfoDao.Properties.SalesAccount.eq(salesAccount))
                .orderDesc(ReplenishInfoDao.Properties.UpdateTime)
                .build()
                .list();
    }

    /**
     * 根据顾问手机号查询订单列表
     *
     * @param salesAccount 顾问手机号
     * @return 订单信息列表
     */
    public static List<ReplenishInfo> queryBySalesAccount(String salesAccount, int page, int pageSize) {
        // page is zero-based: page 2 with pageSize 20 skips 40 rows and returns rows 41 to 60 of
        // the sorted result. The offset is paired with a limit, which greenDAO requires whenever
        // an offset is set.
        return DbManger.getInstance().getDaoSession().getReplenishInfoDao()
                .queryBuilder()
                .offset(page * pageSize)
                .limit(pageSize)
                .where(ReplenishInfoDao.Properties.SalesAccount.eq(salesAccount))
                .orderDesc(ReplenishInfoDao.Properties.UpdateTime)
                .build()
                .list();
    }

    /**
     * 根据顾问手机号，订单类型查询订单列表
     *
     * @param salesAccount 顾问手机号
     * @return 订单信息列表
     */
    public static List<ReplenishInfo> queryByOrderType(String salesAccount, String orderType, int page, int pageSize) {
        // Passing two conditions to where ANDs them, so a row must match both the adviser and the
        // order type.
        return DbManger.getInstance().getDaoSession().getReplenishInfoDao()
                .queryBuilder()
                .offset(page * pageSize)
                .limit(pageSize)
                .where(ReplenishInfoDao.Properties.SalesAccount.eq(salesAccount), ReplenishInfoDao.Properties.OrderType.eq(orderType))
                .orderDesc(ReplenishInfoDao.Properties.UpdateTime)
                .build()
                .list();
    }

    /**
     * 根据顾问手机号，订单状态分页
     *
     * @param salesAccount 顾问手机号
     * @param pageSize 每页大小
     * @return 订单信息列表
     */
    public static List<ReplenishInfo> queryByStatus(String salesAccount, String status, int page, int pageSize) {
        // Offset and limit are set on the builder before where. greenDAO assembles the SQL at
        // build(), so this call order does not change the query.
        QueryBuilder<ReplenishInfo> queryBuilder = DbManger.getInstance().getDaoSession().getReplenishInfoDao()
                .queryBuilder().offset(page * pageSize).limit(pageSize);
        // Requires an exact match on both status and adviser; the paging works as in
        // queryBySalesAccount.
        return queryBuilder
                .where(queryBuilder.and(ReplenishInfoDao.Properties.Status.eq(status), ReplenishInfoDao.Properties.SalesAccount.eq(salesAccount)))
                .orderDesc(ReplenishInfoDao.Properties.UpdateTime)
                .build()
                .list();
    }

    /**
     * 根据顾问手机号，订单状态分页
     *
     * @param salesAccount 顾问手机号
     * @param pageSize 每页大小
     * @return 订单信息列表
     */
    public static List<ReplenishInfo> queryByStatusAndOrderType(String salesAccount, String status, String orderType, int page, int pageSize) {
        QueryBuilder<ReplenishInfo> queryBuilder = DbManger.getInstance().getDaoSession().getReplenishInfoDao()
                .queryBuilder().offset(page * pageSize).limit(pageSize);
        // All three conditions must hold: status, adviser and order type.
        return queryBuilder
                .where(queryBuilder.and(ReplenishInfoDao.Properties.Status.eq(status), ReplenishInfoDao.Properties.SalesAccount.eq(salesAccount),
                        ReplenishInfoDao.Properties.OrderType.eq(orderType)))
                .orderDesc(ReplenishInfoDao.Properties.UpdateTime)
                .build()
                .list();
    }

    /**
     * 根据顾问手机号，订单状态分页
     *
     * @param salesAccount 顾问手机号
     * @param pageSize 每页大小
     * @return 订单信息列表
     */
    public static List<ReplenishInfo> queryByStatusAndOrderType(String salesAccount, String status, String orderType,
                                                                String status1, String orderType1, int page, int pageSize) {
        QueryBuilder<ReplenishInfo> queryBuilder = DbManger.getInstance().getDaoSession().getReplenishInfoDao()
                .queryBuilder().offset(page * pageSize).limit(pageSize);
        // Builds (status AND orderType) OR (status1 AND orderType1). With the pairs (A, X) and (B,
        // Y), an order with status A and type Y is not returned.
        WhereCondition whereCondition = queryBuilder.or(
                queryBuilder.and(ReplenishInfoDao.Properties.Status.eq(status), ReplenishInfoDao.Properties.OrderType.eq(orderType)),
                queryBuilder.and(ReplenishInfoDao.Properties.Status.eq(status1), ReplenishInfoDao.Properties.OrderType.eq(orderType1)));
        // The pair condition is ANDed with the adviser, so other advisers' orders never appear.
        return queryBuilder
                .where(queryBuilder.and(ReplenishInfoDao.Properties.SalesAccount.eq(salesAccount), whereCondition))
                .orderDesc(ReplenishInfoDao.Properties.UpdateTime)
                .build()
                .list();
    }

    /**
     * 根据顾问手机号和订单号查询订单
     *
     * @param salesAccount 顾问手机号
     * @param orderCode 订单号
     * @return 订单信息
     */
    public static ReplenishInfo queryByOrderCode(String salesAccount, String orderCode) {
        QueryBuilder<ReplenishInfo> queryBuilder = DbManger.getInstance().getDaoSession().getReplenishInfoDao()
                .queryBuilder();
        // unique() returns null when no order matches and throws if more than one does, so the
        // ordering has no effect on the result.
        return queryBuilder
                .where(queryBuilder.and(ReplenishInfoDao.Properties.OrderCode.eq(orderCode), ReplenishInfoDao.Properties.SalesAccount.eq(salesAccount)))
                .orderDesc(ReplenishInfoDao.Properties.UpdateTime)
                .build()
                .unique();
    }


    /**
     * 删除所有订单
     *
     * @param salesAccount 顾问手机号
     */
    public static void deleteBySalesAccount(String salesAccount) {
        // Loads all of the adviser's orders so that deleteInTx can remove them in one transaction;
        // nothing is deleted when the list is empty.
        List<ReplenishInfo> replenishInfos = DbManger.getInstance().getDaoSession().getReplenishInfoDao()
                .queryBuilder()
                .where(ReplenishInfoDao.Properties.SalesAccount.eq(salesAccount))
                .build()
                .list();
        if (replenishInfos != null && !replenishInfos.isEmpty()) {
            DbManger.getInstance().getDaoSession().getReplenishInfoDao().deleteInTx(replenishInfos);
        }
    }

    public static void deleteByOrderCode(String orderCode) {
        // Only the order code is matched, with no adviser filter; a null code skips the lookup.
        if (orderCode != null) {
            // unique() throws if the code appears in more than one row, and returns null when the
            // code is absent, so nothing is deleted.
            ReplenishInfo replenishInfo = DbManger.getInstance().getDaoSession().getReplenishInfoDao()
                    .queryBuilder()
                    .where(ReplenishInfoDao.Properties.OrderCode.eq(orderCode))
                    .build()
                    .unique();
            if (replenishInfo != null) {
                DbManger.getInstance().getDaoSession().getReplenishInfoDao().delete(replenishInfo);
            }
        }
    }


}
