/*
 * Stores picture records per adviser and lets callers list them by upload status, optionally
 * narrowed by a phone-number substring. Every query goes through the shared DbManger DAO session
 * and filters on SalesAccount. The list queries return the newest CreateTime first. update(String,
 * String) selects the adviser's pictures in status "0" or "2" and writes the new status row by row
 * through update(PicInfo).
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.PicInfo;
import com.plugin.presenter.greendao.PicInfoDao;
import com.plugin.presenter.utils.MyLogger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * <b> 图片数据库管理</p>
 *
 */
public class PicDbManager {
    /**
     * Log tag for the status-change message written in update(String, String).
     */
    private static final String TAG = "PicDbManager";

    /**
     * 插入图片数据结构
     * @param picInfo 图片信息
     * @return 插入结果
     */
    public static long insert(PicInfo picInfo) {
        // Uses a plain insert, unlike the list overload, so a picture whose key already exists is
        // rejected by SQLite rather than replaced. A null picture returns -1 instead of a row id.
        return picInfo != null ? DbManger.getInstance().getDaoSession().getPicInfoDao().insert(picInfo) : -1;
    }

    /**
     * 插入批量图片数据结构
     * @param picInfos 图片信息列表
     */
    public static void insert(List<PicInfo> picInfos) {
        if (picInfos != null) {
            // insertOrReplaceInTx writes the whole list in one transaction and replaces rows whose
            // key already exists; an empty list writes nothing.
            DbManger.getInstance().getDaoSession().getPicInfoDao().insertOrReplaceInTx(picInfos);
        }
    }


    /**
     * 根据顾问手机号查询对应图片信息列表
     *
     * @param salesAccount 顾问手机号
     * @return 图片信息列表
     */
    public static List<PicInfo> queryBySalesAccount(String salesAccount) {
        // Lists all of the adviser's pictures whatever their status, newest CreateTime first.
        return DbManger.getInstance().getDaoSession().getPicInfoDao()
                .queryBuilder()
                .where(PicInfoDao
                        .Properties
                        .SalesAccount
                        .eq(salesAccount))
                .orderDesc(PicInfoDao
                        .Properties
                        .CreateTime)
                .build()
                .list();
    }


    /**
     * 根据顾问手机号和上传状态查询图片列表
     *
     * @param salesAccount 顾问手机号
     * @param state        上传类型
     * @return 图片信息列表
     */
    public static List<PicInfo> queryByStatus(String salesAccount, String state) {
        // The two conditions are ANDed, so only this adviser's pictures in exactly this status are
        // returned.
        QueryBuilder<PicInfo> queryBuilder = DbManger.getInstance().getDaoSession().getPicInfoDao().queryBuilder();
        return queryBuilder
                .where(queryBuilder.and(PicInfoDao.Properties.SalesAccount.eq(salesAccount), PicInfoDao
                        .Properties.SubmitStatus.eq(state)))
                .orderDesc(PicInfoDao.Properties.CreateTime)
                .build()
                .list();
    }


    /**
     * 根据顾问手机号和上传状态还有手机号查询图片列表
     *
     * @param salesAccount 顾问手机号
     * @param state        上传状态
     * @param mobile       手机号
     * @return 图片信息列表
     */
    public static List<PicInfo> queryByStatusAndMobile(String salesAccount, String state, String mobile) {
        QueryBuilder<PicInfo> queryBuilder = DbManger.getInstance().getDaoSession().getPicInfoDao().queryBuilder();
        // A null mobile drops the phone filter. Otherwise mobile is wrapped in % for a substring
        // LIKE, so "8765" matches a stored "13987654321".
        return queryBuilder
                .where(mobile != null ? queryBuilder.and(PicInfoDao.Properties.SalesAccount.eq(salesAccount), PicInfoDao
                        .Properties.SubmitStatus.eq(state), PicInfoDao.Properties
                        .Mobile.like("%" + mobile + "%")) : queryBuilder.and
                        (PicInfoDao.Properties
                                .SalesAccount.eq
                                (salesAccount), PicInfoDao.Properties.SubmitStatus
                                .eq(state)))
                .orderDesc(PicInfoDao.Properties.CreateTime)
                .build()
                .list();
    }


    /**
     * 根据顾问手机号和上传状态查询图片列表
     *
     * @param salesAccount        顾问信息
     * @param state1              提交状态1
     * @param state2              提交状态2
     * @return 图片信息列表
     */
    public static List<PicInfo> queryByStatus(String salesAccount, String state1,
                                                                 String state2) {
        QueryBuilder<PicInfo> queryBuilder = DbManger.getInstance().getDaoSession().getPicInfoDao().queryBuilder();
        // Either status matches; the OR group is then ANDed with the account, giving account AND
        // (status1 OR status2).
        WhereCondition where = queryBuilder.or(PicInfoDao.Properties.SubmitStatus.eq(state1), PicInfoDao.Properties.SubmitStatus.eq(state2));
        return queryBuilder
                .where(queryBuilder.and(PicInfoDao.Properties.SalesAccount.eq(salesAccount), where))
                .orderDesc(PicInfoDao.Properties.CreateTime)
                .build()
                .list();
    }


    /**
     * 根据提交状态、顾问手机号和手机号查询图片信息
     *
     * @param salesAccount 顾问手机号
     * @param state1       提交状态1
     * @param state2       提交状态2
     * @param mobile       手机号
     * @return List<PicInfo>
     */
    public static List<PicInfo> queryByStatusAndMobile(String salesAccount, String state1,
                                                                          String state2,
                                                                          String mobile) {
        QueryBuilder<PicInfo> queryBuilder = DbManger.getInstance().getDaoSession().getPicInfoDao().queryBuilder();
        WhereCondition where = queryBuilder.or(PicInfoDao.Properties.SubmitStatus.eq(state1), PicInfoDao
                .Properties.SubmitStatus.eq
                (state2));
        // Same as the two-status query, plus an optional substring match on Mobile; a null mobile
        // returns every picture in either status.
        return queryBuilder
                .where(mobile != null ? queryBuilder.and(PicInfoDao.Properties.SalesAccount.eq(salesAccount), where, PicInfoDao
                        .Properties.Mobile.like("%" + mobile + "%")) : queryBuilder.and
                        (PicInfoDao.Properties.SalesAccount.eq
                                (salesAccount), where))
                .orderDesc(PicInfoDao.Properties.CreateTime)
                .build()
                .list();
    }


    /**
     * 批量更新图片上传状态
     *
     * @param salesAccount 顾问手机号
     * @param state        图片上传状态
     */
    public static void update(String salesAccount, String state) {
        QueryBuilder<PicInfo> queryBuilder = DbManger.getInstance().getDaoSession().getPicInfoDao().queryBuilder();
            /* 批量上传时仅允许上传未申请和申请不通过状态的图片 */
        WhereCondition where = queryBuilder.or(PicInfoDao.Properties.SubmitStatus.eq("0"), PicInfoDao.Properties
                .SubmitStatus.eq
                ("2"));
        // No ordering is needed because every matching row gets the same new status.
        List<PicInfo> results = queryBuilder
                .where(queryBuilder.and(PicInfoDao.Properties.SalesAccount.eq(salesAccount),
                        where))
                .build()
                .list();
        // An empty result leaves the table untouched.
        if (results != null && !results.isEmpty()) {
            for (PicInfo picInfo : results) {
                // 更新图片状态
                picInfo.setSubmitStatus(state);
                MyLogger.getInstance().i(TAG, "上传图片的时候把状态改为正在上传：" + state);
                // Each picture is saved by its own update call rather than in a single
                // transaction.
                update(picInfo);
            }
        }
    }


    public static void update(PicInfo picInfo) {
        if (picInfo != null) {
            // greenDAO's update writes the row that matches the entity's key; a null picture is
            // ignored.
            DbManger.getInstance().getDaoSession().getPicInfoDao().update(picInfo);
        }
    }

    public static void delete(String salesAccount, String picUri) {
        // Without a URI there is nothing to match, so the call returns before querying.
        if (picUri == null) {
            return;
        }
        QueryBuilder<PicInfo> queryBuilder = DbManger.getInstance().getDaoSession().getPicInfoDao().queryBuilder();
        // unique() expects at most one picture per account and URI. When none matches, nothing is
        // deleted, and greenDAO throws if several match.
        PicInfo picInfo = queryBuilder
                .where(queryBuilder.and(PicInfoDao.Properties.SalesAccount.eq(salesAccount),PicInfoDao.Properties.PicUri.eq(picUri)))
                .build()
                .unique();
        if (picInfo != null) {
            DbManger.getInstance().getDaoSession().getPicInfoDao().delete(picInfo);
        }
    }



}
