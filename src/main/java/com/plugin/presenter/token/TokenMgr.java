/*
 * Keeps per-account login tokens in the LoginInfo table and refreshes them by logging in again.
 * isTokenExpired and getToken only read the row matched by sales account. updateToken re-runs
 * login with the stored password, writes the new token and login time back to LoginInfo, copies
 * the credentials into the AccountInfo store and reports the outcome through TokenListner. The
 * login time written there is what isTokenExpired later measures against.
 */
package com.plugin.presenter.token;

import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.database.AccountDbManager;
import com.plugin.presenter.db.entity.AccountInfo;
import com.plugin.presenter.db.entity.LoginInfo;
import com.plugin.presenter.greendao.LoginInfoDao;
import com.plugin.presenter.model.entity.response.LoginResBean;
import com.plugin.presenter.model.module.PowerCloudHelper;
import com.plugin.presenter.utils.MyLogger;

import rx.Subscriber;

/**
 * Token 管理
 */

public class TokenMgr {
    private static final String TAG = "TokenMgr";

    private static TokenMgr instance;

    public static TokenMgr getInstance() {
        if (instance == null) {
            instance = new TokenMgr();
        }
        return instance;
    }

    /**
     * A null account and an account with no LoginInfo row both count as not expired.
     */
    public boolean isTokenExpired(String salesAccount) {
        if (salesAccount == null) return false;
        MyLogger.getInstance().i(TAG, "salesAccount: " + salesAccount);
        LoginInfo loginInfo = DbManger.getInstance().getDaoSession().getLoginInfoDao()
                .queryBuilder().where(LoginInfoDao.Properties.SalesAccount.eq(salesAccount)).unique();
        if (loginInfo != null) {
            // loginTime holds epoch milliseconds as a string. 25*60*1000 = 1,500,000 ms, so a
            // login 24 minutes ago gives false and one 25 minutes ago gives true. A non-numeric
            // value makes Long.parseLong throw NumberFormatException.
            return System.currentTimeMillis() - Long.parseLong(loginInfo.getLoginTime()) >= 25 * 60 * 1000;
        } else {  //从未登录过
            return false;
        }

    }

    /**
     * Returns the token last saved for the account, or null for a null account or one with no
     * LoginInfo row.
     */
    public String getToken(String salesAccount) {
        if (salesAccount == null) return null;
        MyLogger.getInstance().i(TAG, "salesAccount: " + salesAccount);
        LoginInfo loginInfo = DbManger.getInstance().getDaoSession().getLoginInfoDao()
                .queryBuilder().where(LoginInfoDao.Properties.SalesAccount.eq(salesAccount)).unique();
        if (loginInfo != null) {
            return loginInfo.getToken();
        } else {  //从未登录过
            return null;
        }
    }

    /**
     * The listener gets code 0 with the new token on success. It gets code 1 with the previous
     * token after a login error or a non-zero return code. It gets code 1 with null when no row is
     * stored or an exception occurs while querying or subscribing.
     */
    public void updateToken(String salesAccount, final TokenListner listner) {
        synchronized (this) {
            try {
                final LoginInfo loginInfo = DbManger.getInstance().getDaoSession().getLoginInfoDao()
                        .queryBuilder().where(LoginInfoDao.Properties.SalesAccount.eq(salesAccount)).unique();
                if (loginInfo != null) {
                    PowerCloudHelper.getInstance().login(loginInfo.getSalesAccount(), loginInfo.getPassword())
                            .subscribe(new Subscriber<LoginResBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    listner.notify(1, loginInfo.getToken());

                                }

                                @Override
                                public void onNext(LoginResBean loginResBean) {
                                    // Only return code "0" counts as success. The token and the
                                    // current time are saved together, so isTokenExpired restarts
                                    // its 25-minute window from now.
                                    if ("0".equals(loginResBean.getReturnCode())) {                                  //登陆成功
                                        loginInfo.setToken(loginResBean.getToken());
                                        loginInfo.setLoginTime(String.valueOf(System.currentTimeMillis()));
                                        DbManger.getInstance().getDaoSession().getLoginInfoDao().update(loginInfo);
                                        MyLogger.getInstance().i(TAG, "token更新成功");

                                        // Reuses the existing AccountInfo row if there is one,
                                        // otherwise starts a new one, then copies in the account,
                                        // password and refreshed token.
                                        AccountInfo accountInfo = AccountDbManager.query();
                                        if (accountInfo == null) accountInfo = new AccountInfo();
                                        accountInfo.setSalesAccount(loginInfo.getSalesAccount());
                                        accountInfo.setPassword(loginInfo.getPassword());
                                        accountInfo.setToken(loginInfo.getToken());
                                        AccountDbManager.insert(accountInfo);
                                        listner.notify(0, loginResBean.getToken());
                                    } else {
                                        MyLogger.getInstance().i(TAG, "token更新失败");
                                        listner.notify(1, loginInfo.getToken());
                                    }
                                }
                            });
                } else {        //未曾登陆过，放弃更新token
                    listner.notify(1, null);
                }
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "更新token异常：" + e.getMessage());
                listner.notify(1, null);
            }

        }
    }

    public interface TokenListner {
        void notify(int code, String token);
    }

}
