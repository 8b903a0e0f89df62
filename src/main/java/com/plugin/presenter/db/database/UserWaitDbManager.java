/*
 * Stores UserWaitInfo users awaiting upload, identified within a salesAccount by mobile, with a
 * SubmitStatus string tracking upload progress. The list queries filter by one or two status
 * values and an optional mobile substring, and they return the newest CreateTime first.
 * update(salesAccount, status) moves every user of an account whose status is "0" or "2" to a new
 * status. The single-user lookup by mobile backs delete. All reads and writes go through the
 * shared DbManger session.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.UserWaitInfo;
import com.plugin.presenter.greendao.UserWaitInfoDao;
import com.plugin.presenter.utils.MyLogger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class UserWaitDbManager {
    /**
     * Tag for the MyLogger entries from the bulk status update.
     */
    private static final String TAG = "UserWaitDbManager";

    //查询某个销售账号下的所有用户
    public static List<UserWaitInfo> queryUserBySalesAccount(String salesAccount) {
        // Returns every user of the account, newest first.
        return DbManger.getInstance().getDaoSession().getUserWaitInfoDao().queryBuilder()
                .where(UserWaitInfoDao.Properties.SalesAccount.eq(salesAccount))
                .orderDesc(UserWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    //根据手机号查询某个用户
    public static UserWaitInfo queryUserByMobile(String salesAccount, String userMobile) {
        QueryBuilder<UserWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserWaitInfoDao().queryBuilder();

        // unique() gives null when the account has no user with this mobile and throws if there
        // are two or more.
        return builder.where(builder.and(UserWaitInfoDao.Properties.SalesAccount.eq(salesAccount), UserWaitInfoDao.Properties.Mobile.eq(userMobile)))
                .build()
                .unique();
    }

    //根据销售账号和上传状态查找用户 并按照时间的登记从大到小查找
    public static List<UserWaitInfo> queryUserByStatus(String salesAccount, String userStatus) {
        QueryBuilder<UserWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserWaitInfoDao().queryBuilder();
        // Matches one status exactly, newest first.
        return builder.where(builder.and(UserWaitInfoDao.Properties.SalesAccount.eq(salesAccount), UserWaitInfoDao.Properties.SubmitStatus.eq(userStatus)))
                .orderDesc(UserWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    //根据销售账号和上传状态查找用户 并按照时间的登记从大到小查找 && ——MOBILE —模糊查询
    public static List<UserWaitInfo> queryUserByStatusMobile(String salesAccount, String userStatus, String mobile) {
        QueryBuilder<UserWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserWaitInfoDao().queryBuilder();
        final WhereCondition con;
        // Mobile is matched as a substring, so "1234" finds "13812345678". A null mobile skips
        // that filter and matches on account and status alone.
        if (mobile != null) {
            con = builder.and(UserWaitInfoDao.Properties.SalesAccount.eq(salesAccount), UserWaitInfoDao.Properties.SubmitStatus.eq(userStatus), UserWaitInfoDao.Properties.Mobile.like("%" + mobile + "%"));
        } else {
            con = builder.and(UserWaitInfoDao.Properties.SalesAccount.eq(salesAccount), UserWaitInfoDao.Properties.SubmitStatus.eq(userStatus));
        }
        return builder.where(con)
                .orderDesc(UserWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    //根据销售账号和上传状态列表查找用户 并按照时间的登记从大到小查找
    public static List<UserWaitInfo> queryUserByStatus(String salesAccount, String userStatus, String userStatus2) {
        QueryBuilder<UserWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserWaitInfoDao().queryBuilder();
        // A row matches if its status equals either argument, e.g. "0" or "2".
        WhereCondition condition = builder.or(UserWaitInfoDao.Properties.SubmitStatus.eq(userStatus), UserWaitInfoDao.Properties.SubmitStatus.eq(userStatus2));
        return builder.where(builder.and(UserWaitInfoDao.Properties.SalesAccount.eq(salesAccount), condition))
                .orderDesc(UserWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    //根据销售  提交状态列表 和电话进行查询——模糊查询
    public static List<UserWaitInfo> queryUserByStatusAndMobile(String salesAccount, String userStatus, String userStatus2, String mobile) {
        QueryBuilder<UserWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserWaitInfoDao().queryBuilder();
        WhereCondition condition = builder.or(UserWaitInfoDao.Properties.SubmitStatus.eq(userStatus), UserWaitInfoDao.Properties.SubmitStatus.eq(userStatus2));
        final WhereCondition con;
        // Same null handling as the single-status search: without a mobile only account and the
        // two statuses are checked.
        if (mobile != null) {
            con = builder.and(UserWaitInfoDao.Properties.SalesAccount.eq(salesAccount), condition, UserWaitInfoDao.Properties.Mobile.like("%" + mobile + "%"));
        } else {
            con = builder.and(UserWaitInfoDao.Properties.SalesAccount.eq(salesAccount), condition);
        }
        return builder.where(con)
                .orderDesc(UserWaitInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    //删除表中某个销售下的某个用户
    public static void delete(String salesAccount, String userMobile) {
        // An unknown mobile deletes nothing. A mobile held by several users of the account makes
        // the lookup throw before anything is removed.
        UserWaitInfo info = queryUserByMobile(salesAccount, userMobile);
        if (info != null) {
            DbManger.getInstance().getDaoSession().getUserWaitInfoDao().delete(info);
        }
    }

    //更新用户
    public static void update(UserWaitInfo info) {
        if (info != null) {
            // update matches the row by the entity's key; null is ignored.
            DbManger.getInstance().getDaoSession().getUserWaitInfoDao().update(info);
        }
    }

    //更新多个用户
    public static void update(List<UserWaitInfo> infos) {
        if ((infos != null) && !infos.isEmpty()) {
            // All updates run in one transaction.
            DbManger.getInstance().getDaoSession().getUserWaitInfoDao().updateInTx(infos);
        }
    }

    /**
     * 把某个销售账号下提交状态为 0 或 2 的用户的提交状态改为 status
     */
    public static void update(String salesAccount, String status) {

        QueryBuilder<UserWaitInfo> builder = DbManger.getInstance().getDaoSession().getUserWaitInfoDao().queryBuilder();
        // Statuses are compared as the text "0" and "2", since SubmitStatus is a string.
        WhereCondition condition = builder.or(UserWaitInfoDao.Properties.SubmitStatus.eq("0"), UserWaitInfoDao.Properties.SubmitStatus.eq("2"));
        List<UserWaitInfo> list = builder.where(builder.and(UserWaitInfoDao.Properties.SalesAccount.eq(salesAccount), condition))
                .build()
                .list();
        // When no user matches, nothing is logged or written.
        if (list == null || list.isEmpty()) return;
        for (UserWaitInfo user : list) {
            MyLogger.getInstance().i(TAG, "上传用户的时候把状态改为正在上传：" + status);
            user.setSubmitStatus(status);

            // Each user is written with its own update, not in one transaction, unlike
            // UserOrderWaitDbManager.updateByStatus. A failure part way leaves the earlier users
            // already switched to the new status.
            DbManger.getInstance().getDaoSession().getUserWaitInfoDao().update(user);
        }
    }

    /**
     * 将用户保存到本地
     */
    public static long insert(UserWaitInfo info) {
        if (info != null) {
            // insertOrReplace overwrites a row with the same key and returns its row id; -1 marks
            // a null argument, where nothing was written.
            return DbManger.getInstance().getDaoSession().getUserWaitInfoDao().insertOrReplace(info);
        }
        return -1;
    }

}
