/*
 * Stores replenishment items per order through the shared DbManger DAO session. Unlike the detail
 * table, an order code plus product model is looked up with unique().
 * deleteByOrderCodeAndProductModel reuses that lookup and then deletes the item by key.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.ReplenishItem;
import com.plugin.presenter.greendao.ReplenishItemDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 订单详情表<br/>
 * <b> <p>
 *
 */
public class ReplenishItemDbManager {
    private static final String TAG = "ReplenishItemDbManager";
    /**
     * 根据订单号号查询订单商品
     *
     * @param orderCode 订单号
     */
    public static List<ReplenishItem> queryByOrderCode(String orderCode) {
        // Returns every item of the order, with no explicit sort.
        return DbManger.getInstance().getDaoSession().getReplenishItemDao()
                .queryBuilder()
                .where(ReplenishItemDao.Properties.OrderCode.eq(orderCode))
                .build()
                .list();
    }

    /**
     * 根据订单号号和套餐id查询订单商品
     *
     * @param orderCode 订单号
     * @param productModel 商品套餐
     * @return 订单商品
     */
    public static ReplenishItem queryByOrderCodeAndProductModel(String orderCode, String productModel) {
        QueryBuilder<ReplenishItem> queryBuilder = DbManger.getInstance().getDaoSession().getReplenishItemDao().queryBuilder();
        // unique() returns null when the pair is absent and throws if more than one item shares
        // it.
        return queryBuilder
                .where(queryBuilder.and(ReplenishItemDao.Properties.OrderCode.eq(orderCode),
                        ReplenishItemDao.Properties.ProductModel.eq(productModel)))
                .build()
                .unique();
    }


    /**
     * 根据订单号删除对应的补货
     *
     * @param orderCode 订单号
     */
    public static void deleteByOrderCode(String orderCode) {
        // Loads the order's items so they can be removed in a single deleteInTx transaction; when
        // there are no rows, nothing is deleted.
        List<ReplenishItem> replenishItems = DbManger.getInstance().getDaoSession().getReplenishItemDao()
                .queryBuilder().where(ReplenishItemDao.Properties.OrderCode.eq(orderCode)).build().list();
        if (replenishItems != null && !replenishItems.isEmpty()) {
            DbManger.getInstance().getDaoSession().getReplenishItemDao().deleteInTx(replenishItems);
        }
    }


    /**
     * 根据订单号和套餐id删除对应的补货
     *
     * @param orderCode 订单号
     * @param productModel 商品套餐
     */
    public static void deleteByOrderCodeAndProductModel(String orderCode, String productModel) {
        // Follows the lookup's rules: an absent pair deletes nothing, and a duplicate pair throws
        // before any delete.
        ReplenishItem replenishItem = queryByOrderCodeAndProductModel(orderCode, productModel);
        if (replenishItem != null) {
            DbManger.getInstance().getDaoSession().getReplenishItemDao().delete(replenishItem);
        }
    }


    /**
     * 插入补货商品
     * @param replenishItem 补货商品
     * @return 插入结果
     */
    public static long insert(ReplenishItem replenishItem) {
        // Returns the row id from insertOrReplace, which overwrites an item with the same key;
        // null returns -1.
        return replenishItem != null ? DbManger.getInstance().getDaoSession().getReplenishItemDao().insertOrReplace(replenishItem) : -1;
    }

    /**
     * 插入补货商品
     * @param replenishItems 补货商品列表
     */
    public static void insert(List<ReplenishItem> replenishItems) {
        // Null and empty lists are skipped; otherwise all items are written in one transaction.
        if (replenishItems != null && !replenishItems.isEmpty()) {
            DbManger.getInstance().getDaoSession().getReplenishItemDao().insertOrReplaceInTx(replenishItems);
        }
    }




}
