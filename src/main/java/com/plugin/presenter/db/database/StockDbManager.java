/*
 * Keeps each adviser's stock rows through the shared DbManger DAO session. Rows are looked up by
 * adviser, by product serial or by product model. A serial is treated as identifying at most one
 * row per adviser, while a model can match many rows.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.StockInfo;
import com.plugin.presenter.greendao.StockInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * <b> 库存数据管理</p>
 */
public class StockDbManager {
    private static final String TAG = "StockDbManager";

    /**
     * 根据手机号查询库存
     *
     * @param salesAccount 顾问手机号
     * @return 对应顾问的库存
     */
    public static List<StockInfo> queryStockBySalesAccount(String salesAccount) {
        // Unordered list of every stock row for the adviser; deleteBySalesAccount relies on it.
        return DbManger.getInstance().getDaoSession().getStockInfoDao().queryBuilder()
                .where(StockInfoDao.Properties.SalesAccount.eq(salesAccount))
                .build().list();
    }

    /**
     * 根据商品串号查询库存
     *
     * @param salesAccount 顾问手机号码
     * @param productSn    商品串号
     * @return 库存
     */
    public static StockInfo queryStockByProductSn(String salesAccount, String productSn) {
        QueryBuilder<StockInfo> queryBuilder = DbManger.getInstance().getDaoSession().getStockInfoDao().queryBuilder();
        // unique() returns null when the adviser has no row with this serial and throws if there
        // are several.
        return queryBuilder
                .where(queryBuilder.and(StockInfoDao.Properties.SalesAccount.eq(salesAccount), StockInfoDao.Properties
                        .ProductSn.eq(productSn)))
                .build().unique();
    }

    /**
     * 根据商品型号查询库存
     *
     * @param salesAccount 顾问手机号码
     * @param productModel 商品型号
     * @return 库存
     */
    public static List<StockInfo> queryStockByProductModel(String salesAccount, String productModel) {
        QueryBuilder<StockInfo> queryBuilder = DbManger.getInstance().getDaoSession().getStockInfoDao().queryBuilder();
        return queryBuilder
                .where(queryBuilder.and(StockInfoDao.Properties.SalesAccount.eq(salesAccount), StockInfoDao.Properties
                        .ProductModel.eq(productModel)))
                .build().list();
    }

    /**
     * 保存库存
     *
     * @param stockInfo 库存
     */
    public static long insert(StockInfo stockInfo) {
        // insertOrReplace overwrites a row with the same key and returns its row id; null returns
        // -1.
        return stockInfo != null ? DbManger.getInstance().getDaoSession().getStockInfoDao().insertOrReplace(stockInfo) : -1;
    }

    /**
     * 更新库存
     *
     * @param stockInfo 库存
     */
    public static void update(StockInfo stockInfo) {
        if (stockInfo != null) {
            // Writes the row that matches the entity's key; a null argument is ignored.
            DbManger.getInstance().getDaoSession().getStockInfoDao().update(stockInfo);
        }
    }

    /**
     * 按顾问手机号删除所有的库存
     *
     * @param salesAccount 顾问手机号码
     */
    public static void deleteBySalesAccount(String salesAccount) {
        // Reuses the account query so that every stock row of the adviser is removed in one
        // deleteInTx transaction.
        List<StockInfo> stockInfos = queryStockBySalesAccount(salesAccount);
        if (stockInfos != null && !stockInfos.isEmpty()) {
            DbManger.getInstance().getDaoSession().getStockInfoDao().deleteInTx(stockInfos);
        }
    }

    /**
     * 删除对应库存
     *
     * @param stockInfo 库存
     */
    public static void delete(StockInfo stockInfo) {
        if (stockInfo != null) {
            // Deletes by the entity's key; a null argument is ignored.
            DbManger.getInstance().getDaoSession().getStockInfoDao().delete(stockInfo);
        }
    }

    /**
     * 删除对应库存
     *
     * @param stockInfos 库存
     */
    public static void delete(List<StockInfo> stockInfos) {
        if (stockInfos != null && !stockInfos.isEmpty()) {
            // Removes the given rows in one transaction; null or empty lists are skipped.
            DbManger.getInstance().getDaoSession().getStockInfoDao().deleteInTx(stockInfos);
        }
    }


}
