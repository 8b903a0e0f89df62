/*
 * Keeps the logged-in adviser's own record in the AccountInfo table through the shared DbManger
 * DAO session. query reads the record back, and insert writes it, replacing any row that has the
 * same key.
 */
package com.plugin.presenter.db.database;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.AccountInfo;

import java.util.List;

/**
 * 账户表<br/>
 * <b> <p>
 * 描述：顾问表只存一个顾客信息(就是当前登录顾问的用户信息)
 *
 */
public class AccountDbManager {
    private static final String TAG = "AccountDbManager";

    /**
     * 查询存在数据中的登录顾问的用户信息
     *
     * @return 登录顾问的用户信息
     */
    public static AccountInfo query() {
        // Loads every row and returns the first one, or null when the table is empty.
        List<AccountInfo> accountInfos = DbManger.getInstance().getDaoSession().getAccountInfoDao().loadAll();
        AccountInfo accountInfo = null;
        if (accountInfos != null && !accountInfos.isEmpty()) {
            accountInfo = accountInfos.get(0);
        }
        return accountInfo;
    }


    /**
     * 保存登录顾问的用户信息
     *
     * @param accountInfo 顾问信息
     */
    public static void insert(AccountInfo accountInfo) {
        if (accountInfo != null) {
            DbManger.getInstance().getDaoSession().getAccountInfoDao().insertOrReplace(accountInfo);
        }
    }


}
