/*
 * Deletes, queries and saves order detail rows through the shared DbManger DAO session. Rows are
 * matched by product serial, by order code, or by order code plus product model. The delete
 * methods load the matching entities first and then remove them by key, using one transaction
 * where several rows may match.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.ReplenishDetails;
import com.plugin.presenter.greendao.ReplenishDetailsDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 订单详情表<br/>
 * <b> <p>
 *
 */
public class ReplenishDetailsDbManager {

    /**
     * 根据串号删除订单商品
     *
     * @param productSn 商品串号
     */
    public static void deleteByProductSn(String productSn) {
        // unique() assumes one detail per serial: when none matches, nothing is deleted, and
        // greenDAO throws if several rows share the serial.
        ReplenishDetails replenishDetails = DbManger
                .getInstance()
                .getDaoSession()
                .getReplenishDetailsDao()
                .queryBuilder()
                .where(ReplenishDetailsDao.Properties.ProductSn.eq(productSn))
                .build()
                .unique();
        if (replenishDetails != null) {
            DbManger.getInstance().getDaoSession().getReplenishDetailsDao().delete(replenishDetails);
        }
    }

    /**
     * 根据串号查询订单商品
     *
     * @param productSn 商品串号
     */
    public static ReplenishDetails queryByProductSn(String productSn) {
        // Returns null when no detail has this serial, and throws, as deleteByProductSn does, when
        // more than one does.
        return DbManger
                .getInstance()
                .getDaoSession()
                .getReplenishDetailsDao()
                .queryBuilder()
                .where(ReplenishDetailsDao.Properties.ProductSn.eq(productSn))
                .build()
                .unique();
    }

    /**
     * 根据订单号删除对应的订单商品
     *
     * @param orderCode 订单号码
     */
    public static void deleteByOrderCode(String orderCode) {
        // All details of the order are removed in one deleteInTx call; an empty result skips the
        // delete.
        List<ReplenishDetails> replenishDetailsList = DbManger.getInstance().getDaoSession().getReplenishDetailsDao()
                .queryBuilder()
                .where(ReplenishDetailsDao.Properties.OrderCode.eq(orderCode))
                .build()
                .list();
        if (replenishDetailsList != null && !replenishDetailsList.isEmpty()) {
            DbManger.getInstance().getDaoSession().getReplenishDetailsDao().deleteInTx(replenishDetailsList);
        }
    }

    /**
     * 根据订单号和套餐id删除对应的订单商品
     *
     * @param orderCode    订单号码
     * @param productModel 套餐id
     */
    public static void deleteByOrderCodeAndProductModel(String orderCode, String productModel) {
        // Both the order code and the product model must match. Every such row is removed, since
        // the list query lets several details share the pair.
        QueryBuilder<ReplenishDetails> queryBuilder = DbManger.getInstance().getDaoSession().getReplenishDetailsDao().queryBuilder();
        List<ReplenishDetails> replenishDetailsList = queryBuilder
                .where(queryBuilder.and(ReplenishDetailsDao.Properties.OrderCode.eq(orderCode), ReplenishDetailsDao.Properties.ProductModel.eq(productModel)))
                .build()
                .list();
        if (replenishDetailsList != null && !replenishDetailsList.isEmpty()) {
            DbManger.getInstance().getDaoSession().getReplenishDetailsDao().deleteInTx(replenishDetailsList);
        }
    }

    /**
     * 根据订单号和套餐id查询对应的订单商品
     *
     * @param orderCode    订单号码
     * @param productModel 套餐id
     */
    public static List<ReplenishDetails> queryByOrderCodeAndProductModel(String orderCode, String productModel) {
        QueryBuilder<ReplenishDetails> queryBuilder = DbManger.getInstance().getDaoSession().getReplenishDetailsDao().queryBuilder();
        // Returns a list, possibly empty, because one order code and product model can match
        // several detail rows.
        return queryBuilder
                .where(queryBuilder.and(ReplenishDetailsDao.Properties.OrderCode.eq(orderCode), ReplenishDetailsDao.Properties.ProductModel.eq(productModel)))
                .build()
                .list();
    }


    /**
     * 插入商品数据
     *
     * @param replenishDetailsList 商品列表
     */
    public static void insert(List<ReplenishDetails> replenishDetailsList) {
        if (replenishDetailsList != null && !replenishDetailsList.isEmpty()) {
            // insertOrReplaceInTx writes all rows in one transaction and replaces any whose key
            // already exists; null or empty input is skipped.
            DbManger.getInstance().getDaoSession().getReplenishDetailsDao().insertOrReplaceInTx(replenishDetailsList);
        }
    }


}
