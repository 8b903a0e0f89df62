/*
 * Keeps the queue of UserOrderWaitInfo orders awaiting upload, each tied to a salesAccount and
 * carrying a SubmitStatus string. Callers filter the queue by account, by one or two status
 * values, and by mobile, either exactly or as a substring. Every list query returns newest first
 * by CreateTime. updateByStatus moves all orders of an account whose status is "0" or "2" to a new
 * status in one transaction. queryByOrderCode feeds delete, so rows are removed by entity; all
 * access goes through the shared DbManger session and the class holds no state of its own.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.UserOrderWaitInfo;
import com.plugin.presenter.greendao.UserOrderWaitInfoDao;
import com.plugin.presenter.utils.MyLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class UserOrderWaitDbManager {
    /**
     * Tag for the MyLogger entries written by updateByStatus.
     */
    private static final String TAG = "UserOrderWaitDbManager";

    //向数据库中待上传订单插入数据
    public static long insert(UserOrderWaitInfo info) {
        if (info != null) {
            // This is a plain insert, unlike the list overload's insert-or-replace, so an entity
            // carrying a key already in the table causes an error instead of an overwrite. Returns
            // the new row id, or -1 when info is null.
            return DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().insert(info);
        }
        return -1;
    }

    //向数据库中待上传订单插入数据(列表)
    public static void insert(List<UserOrderWaitInfo> lists) {
        if ((lists != null) && !lists.isEmpty()) {
            // The batch is written in one transaction, and rows with existing keys are replaced.
            DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().insertOrReplaceInTx(lists);
        }
    }

    //更新单个
    public static void update(UserOrderWaitInfo info) {
        if (info != null) {
            // update matches by the entity's key; null is ignored.
            DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().update(info);
        }
    }

    //更新多个
    public static void update(List<UserOrderWaitInfo> waitInfos) {
        if ((waitInfos != null) && !waitInfos.isEmpty()) {
            // All updates run in one transaction.
            DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().updateInTx(waitInfos);
        }
    }

    //删除
    public static void delete(String salesAccount, String orderCode) {

        // An unknown order leaves the table untouched. More than one match for the code makes
        // unique() throw before anything is deleted.
        UserOrderWaitInfo info = queryByOrderCode(salesAccount, orderCode);
        if (info != null) {
            DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().delete(info);
        }

    }

    //把某个销售账号下提交状态为 0 或 2 的订单的提交状态改为 status
    public static void updateByStatus(String salesAccount, String status) {
        // Collects the changed entities so they can be written together after the loop.
        List<UserOrderWaitInfo> lists = new ArrayList<>();
        QueryBuilder<UserOrderWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder();
        // SubmitStatus is stored as a string, so the values compared are the text "0" and "2".
        WhereCondition condition = builder.or(UserOrderWaitInfoDao.Properties.SubmitStatus.eq("0"), UserOrderWaitInfoDao.Properties.SubmitStatus.eq("2"));
        List<UserOrderWaitInfo> list = builder.where(builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount), condition))
                .build()
                .list();
        // When no order matches, nothing is written at all.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (UserOrderWaitInfo order : list) {
            // Logs once for every order that is changed.
            MyLogger.getInstance().i(TAG, "上传用户订单的时候把状态改为正在上传：" + status);
            order.setSubmitStatus(status);
            lists.add(order);

        }

        // Runs in one transaction, so either every status change is stored or none is.
        DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().updateInTx(lists);
    }

    //根据单号和用户账号 获取某个用户的单号
    public static UserOrderWaitInfo queryByOrderCode(String salesAccount, String orderCode) {
        QueryBuilder<UserOrderWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder();
        // Ordering by CreateTime has no effect on unique(). unique() returns null for no match and
        // throws when more than one order of the account has this code.
        return builder.where(builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount), UserOrderWaitInfoDao.Properties.OrderCode.eq(orderCode)))
                .orderDesc(UserOrderWaitInfoDao.Properties.CreateTime)
                .build()
                .unique();
    }

    /**
     * Exact mobile match that returns every queued order of this account for that number, newest
     * first.
     */
    public static List<UserOrderWaitInfo> queryByUserMobile(String salesAccount, String mobile) {
        QueryBuilder<UserOrderWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder();
        return builder.where(builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount), UserOrderWaitInfoDao.Properties.Mobile.eq(mobile)))
                .orderDesc(UserOrderWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    /**
     * Returns the whole queue of the account, newest first, with no paging.
     */
    public static List<UserOrderWaitInfo> queryBySalesAccount(String salesAccount) {
        return DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder()
                .where(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount))
                .orderDesc(UserOrderWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    public static List<UserOrderWaitInfo> queryBySalesAccountAndStatus(String salesAccount, String userStatus, String userStatus2) {
        QueryBuilder<UserOrderWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder();
        // A row matches if its status equals either argument, so passing "0" and "2" returns both
        // kinds. Passing the same value twice acts as a single-status filter.
        WhereCondition condition = builder.or(UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus), UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus2));

        return builder.where(builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount), condition))
                .orderDesc(UserOrderWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    //根据销售  提交状态列表 和电话进行查询——模糊查询
    public static List<UserOrderWaitInfo> queryBySalesAccountAndStatusMobile(String salesAccount,
            String userStatus, String userStatus2, String mobile) {
        QueryBuilder<UserOrderWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder();
        WhereCondition condition = builder.or(UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus), UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus2));
        final WhereCondition con;
        // With a non-null mobile, "1234" matches "13812345678". A null mobile drops the mobile
        // filter, leaving only account and status.
        if (mobile != null) {
            con = builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount),
                    condition, UserOrderWaitInfoDao.Properties.Mobile.like("%" + mobile + "%"));
        } else {
            con = builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount),
                    condition);
        }
        return builder.where(con)
                .orderDesc(UserOrderWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    public static List<UserOrderWaitInfo> queryBySalesAccountAndStatus(String salesAccount, String userStatus) {
        QueryBuilder<UserOrderWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder();
        // Single-status variant that keeps the same newest-first order.
        return builder.where(builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount), UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus)))
                .orderDesc(UserOrderWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    // 根据销售账号和状态以及电话模糊搜索
    public static List<UserOrderWaitInfo> queryBySalesAccountAndStatusMobile(String salesAccount,
            String userStatus, String mobile) {
        QueryBuilder<UserOrderWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder();
        final WhereCondition con;
        // A null mobile drops the substring filter, and the result equals
        // queryBySalesAccountAndStatus with the same account and status.
        if (mobile != null) {
            con = builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount),
                    UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus),
                    UserOrderWaitInfoDao.Properties.Mobile.like("%" + mobile + "%"));
        } else {
            con = builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount),
                    UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus));
        }
        return builder.where(con)
                .orderDesc(UserOrderWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    /**
     * 根据手机号和 状态查询订单
     */
    public static List<UserOrderWaitInfo> queryByMobileAndStatus(String salesAccount, String mobile, String userStatus) {
        QueryBuilder<UserOrderWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder();

        // All three conditions must hold, and mobile is compared exactly here, unlike in the
        // ...Mobile methods.
        return builder.where(builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount), UserOrderWaitInfoDao.Properties.Mobile.eq(mobile), UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus)))
                .orderDesc(UserOrderWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    /**
     * 根据销售账号，状态和手机查询所有订单(列表)
     */
    public static List<UserOrderWaitInfo> queryByMobileAndStatus(String salesAccount, String mobile, String userStatus1, String userStatus2) {
        QueryBuilder<UserOrderWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserOrderWaitInfoDao().queryBuilder();
        // The same two-status OR as above, combined with an exact mobile match.
        WhereCondition condition = builder.or(UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus1), UserOrderWaitInfoDao.Properties.SubmitStatus.eq(userStatus2));

        return builder.where(builder.and(UserOrderWaitInfoDao.Properties.SalesAccount.eq(salesAccount), condition, UserOrderWaitInfoDao.Properties.Mobile.eq(mobile)))
                .orderDesc(UserOrderWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }
}
