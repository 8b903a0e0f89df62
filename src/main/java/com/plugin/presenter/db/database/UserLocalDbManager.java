/*
 * Reads and writes the customers stored for each adviser through the shared DbManger DAO session.
 * Every query filters on SalesAccount and sorts by Name in ascending order. queryUserLike chooses
 * between a phone-number substring match and a name substring match, depending on how the search
 * text starts. deleteBySalesAccount reuses queryUser and deletes the customers one at a time.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.UserLocalInfo;
import com.plugin.presenter.greendao.UserLocalInfoDao;
import com.plugin.presenter.utils.SystemUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * <b> 登录后顾客数据库表操作</p>
 * <p>
 *
 */
public class UserLocalDbManager {
    private static final String TAG = "UserLocalDbManager";

    /**
     * 查询全部的顾客信息
     *
     * @param salesAccount 顾问手机号
     * @return 顾客列表
     */
    public static List<UserLocalInfo> queryUser(String salesAccount) {
        // Unpaged list of all the adviser's customers; deleteBySalesAccount depends on it
        // returning every row.
        return DbManger.getInstance().getDaoSession().getUserLocalInfoDao()
                .queryBuilder()
                .where(UserLocalInfoDao
                        .Properties
                        .SalesAccount
                        .eq(salesAccount))
                .orderAsc(UserLocalInfoDao.Properties.Name)
                .build()
                .list();
    }

    /**
     * 查询全部的顾客信息
     *
     * @param salesAccount 顾问手机号
     * @return 顾客列表
     */
    public static List<UserLocalInfo> queryUser(String salesAccount, int page, int pageSize) {
        // page is zero-based: page 0 with pageSize 30 returns the first 30 customers by name, and
        // page 1 the next 30. The offset is paired with a limit, as greenDAO requires.
        return DbManger.getInstance().getDaoSession().getUserLocalInfoDao()
                .queryBuilder()
                .offset(page * pageSize)
                .limit(pageSize)
                .where(UserLocalInfoDao
                        .Properties
                        .SalesAccount
                        .eq(salesAccount))
                .orderAsc(UserLocalInfoDao.Properties.Name)
                .build()
                .list();
    }

    /**
     * 根据顾问手机号和顾客手机号查询顾客信息
     *
     * @param salesAccount 顾问手机号
     * @param mobile       顾客手机号
     * @return 符合条件的顾客信息
     */
    public static List<UserLocalInfo> queryUser(String salesAccount, String mobile) {
        QueryBuilder<UserLocalInfo> queryBuilder = DbManger.getInstance().getDaoSession().getUserLocalInfoDao().queryBuilder();
        // Exact match on the customer's mobile, so a partial number returns nothing; queryUserLike
        // handles substrings.
        return queryBuilder
                .where(queryBuilder.and(UserLocalInfoDao
                                .Properties
                                .SalesAccount
                                .eq(salesAccount),
                        UserLocalInfoDao
                                .Properties
                                .Mobile
                                .eq(mobile)))
                .orderAsc(UserLocalInfoDao.Properties.Name)
                .build()
                .list();
    }

    /**
     * 根据顾问手机号和顾客手机号或者姓名模糊查询顾客信息
     *
     * @param salesAccount 顾问手机号
     * @param param        顾客手机号或者顾客名
     * @return 符合条件的顾客信息
     */
    public static List<UserLocalInfo> queryUserLike(String salesAccount, String param) {
        QueryBuilder<UserLocalInfo> queryBuilder = DbManger.getInstance().getDaoSession().getUserLocalInfoDao().queryBuilder();
        // There are three cases. If SystemUtil.isStartWithNumber accepts param, Mobile must
        // contain it. Else, if SystemUtil.isStartWithChar accepts it, Name must contain it.
        // Otherwise, including when param is null, every customer of the adviser is returned. The
        // number test runs first, so text that passes both checks searches by mobile.
        return queryBuilder
                .where(param != null && SystemUtil.isStartWithNumber(param) ?
                        queryBuilder.and(UserLocalInfoDao
                                        .Properties
                                        .SalesAccount
                                        .eq(salesAccount),
                                UserLocalInfoDao
                                        .Properties
                                        .Mobile
                                        .like("%" + param + "%"))
                        : param != null && SystemUtil.isStartWithChar(param) ?
                        queryBuilder.and(UserLocalInfoDao
                                        .Properties
                                        .SalesAccount
                                        .eq(salesAccount),
                                UserLocalInfoDao
                                        .Properties
                                        .Name
                                        .like("%" + param + "%"))
                        : UserLocalInfoDao.Properties.SalesAccount.eq(salesAccount))
                .orderAsc(UserLocalInfoDao.Properties.Name)
                .build()
                .list();
    }


    /**
     * 更新已存在的顾客信息
     *
     * @param userLocalInfo 顾客信息
     */
    public static void update(UserLocalInfo userLocalInfo) {
        if (userLocalInfo != null) {
            // Writes the row that matches the entity's key; a null argument is ignored.
            DbManger.getInstance().getDaoSession().getUserLocalInfoDao().update(userLocalInfo);
        }
    }

    /**
     * 保存顾客信息
     *
     * @param userLocalInfo 顾客信息
     */
    public static long insert(UserLocalInfo userLocalInfo) {
        // Uses a plain insert, unlike the list overload, so a customer whose key already exists is
        // rejected by SQLite rather than replaced. Null returns -1.
        return userLocalInfo != null ? DbManger.getInstance().getDaoSession().getUserLocalInfoDao().insert(userLocalInfo) : -1;
    }

    /**
     * 批量插入顾客信息，如果存在data主键冲突则替换
     *
     * @param userLocalInfos 顾客信息列表
     */
    public static void insert(List<UserLocalInfo> userLocalInfos) {
        if (userLocalInfos != null && !userLocalInfos.isEmpty()) {
            // Runs as a single transaction; null and empty lists are skipped.
            DbManger.getInstance().getDaoSession().getUserLocalInfoDao().insertOrReplaceInTx(userLocalInfos);
        }
    }

    /**
     * 删除指定的顾客列表
     *
     * @param userLocalInfos 顾客列表
     */
    public static void delete(List<UserLocalInfo> userLocalInfos) {
        if (userLocalInfos != null && !userLocalInfos.isEmpty()) {
            // Removes all the given customers in one transaction; null or empty lists are skipped.
            DbManger.getInstance().getDaoSession().getUserLocalInfoDao().deleteInTx(userLocalInfos);
        }
    }

    /**
     * 删除指定的顾客信息
     *
     * @param userLocalInfo 顾客信息
     */
    public static void delete(UserLocalInfo userLocalInfo) {
        if (userLocalInfo != null) {
            // Deletes by the entity's key; a null argument is ignored.
            DbManger.getInstance().getDaoSession().getUserLocalInfoDao().delete(userLocalInfo);
        }
    }

    /**
     * 删除顾问名下的全部顾客信息
     *
     * @param salesAccount 顾问手机号
     */
    public static void deleteBySalesAccount(String salesAccount) {
        // Loads every customer of the adviser through queryUser; the name order it applies has no
        // effect on which rows are deleted.
        List<UserLocalInfo> userLocalInfos = queryUser(salesAccount);
        if (userLocalInfos != null && !userLocalInfos.isEmpty()) {
            for (UserLocalInfo info : userLocalInfos) {
                // Each customer is deleted with its own call rather than through deleteInTx, so
                // each delete is a separate statement.
                DbManger.getInstance().getDaoSession().getUserLocalInfoDao().delete(info);
            }
        }
    }



}
