/*
 * Turns the results of remote calls into JSON objects for a Cordova JavaScript caller, and keeps
 * login data in local greenDAO tables. Most operations come as a pair: an OnNext handler
 * serializes the response bean with a null-keeping Gson, passes the text to MyDialog.showDialog,
 * logs it, parses it into a JSONObject and completes the CallbackContext with success. The
 * matching OnError handler serializes the Throwable only for the log and sends Config.getErrorMsg
 * with NETWORK_ERROR. A server failure code still reaches JavaScript through success, so the JS
 * side must read returnCode; the error callback is used for thrown exceptions. Money fields are
 * multiplied by 100 with BigDecimal before being returned, and the login handlers store unscaled
 * values so that an offline login can rebuild the same answer from the database later.
 */
package com.plugin.presenter.db.service;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.plugin.Config;
import com.plugin.NativeError;
import com.plugin.nativecall.DataBaseManager;
import com.plugin.pay.PayActivity;
import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.database.AccountDbManager;
import com.plugin.presenter.db.entity.AccountInfo;
import com.plugin.presenter.db.entity.AutoLoginInfo;
import com.plugin.presenter.db.entity.LoginInfo;
import com.plugin.presenter.greendao.LoginInfoDao;
import com.plugin.presenter.model.entity.response.AddAgentPartnerResBean;
import com.plugin.presenter.model.entity.response.AddDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.ApplyCommissionResBean;
import com.plugin.presenter.model.entity.response.BaseResBean;
import com.plugin.presenter.model.entity.response.ChangePasswordResBean;
import com.plugin.presenter.model.entity.response.DeleteDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.DeleteReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.DeleteUserResBean;
import com.plugin.presenter.model.entity.response.LoginResBean;
import com.plugin.presenter.model.entity.response.ModifyDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.ModifyReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.ModifySalesManDefaultAddrResBean;
import com.plugin.presenter.model.entity.response.QueryAgentPartnerResBean;
import com.plugin.presenter.model.entity.response.QueryCommissionHistoryResBean;
import com.plugin.presenter.model.entity.response.QueryDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.QueryDeviceTypeResBean;
import com.plugin.presenter.model.entity.response.QueryDictResBean;
import com.plugin.presenter.model.entity.response.QueryLipaPayResultResBean;
import com.plugin.presenter.model.entity.response.QueryLowestPackageRes;
import com.plugin.presenter.model.entity.response.QueryPackageResBean;
import com.plugin.presenter.model.entity.response.QueryPolicyPackageResBean;
import com.plugin.presenter.model.entity.response.SubmitOnlineLipaPayResBean;
import com.plugin.presenter.model.entity.response.SubmitReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.UndoReplenishResBean;
import com.plugin.presenter.utils.MyDialog;
import com.plugin.presenter.utils.MyLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

/**
 * Stateless apart from its singleton reference, so every handler builds its own Gson and response
 * objects and can be called in any order.
 */
public class SalesService {
    private final String TAG = "SalesService";
    private static SalesService instance;

    /**
     * The instance is created on the first call and the same object is returned afterwards.
     */
    public static SalesService getInstance() {
        if (instance == null) {
            instance = new SalesService();
        }
        return instance;
    }

    /**
     * Handles a completed online login: on return code "0" it resets the message count, stores the
     * account and the login row, then returns the bean with balance and smallChange scaled by 100;
     * any other code returns the server bean as it came, unscaled.
     */
    public void loginOnNext(Context context, String loginAccount, String loginPassword, String loginTime, LoginResBean bean, CallbackContext callbackContext) {
        JSONObject response;
        // serializeNulls keeps fields that are null as explicit JSON nulls, so the JS side sees
        // every key of the bean even when the server left it out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        // This first serialization holds the server values before scaling; it is what goes to the
        // dialog and, on a non-zero code, what is returned.
        String respJson = gson.toJson(bean);
        MyDialog.showDialog(context, "AAA", respJson);
        try {
            // A null return code throws here and ends in the catch below, reported as SQL_ERROR.
            if (bean.getReturnCode().equals("0")) {
                DataBaseManager.getInstance().initMessageCount(loginAccount);
                // An exception from saveAccount is not caught locally, so it skips saveLoginInfo
                // and is reported by the outer catch.
                saveAccount(loginAccount, loginPassword, bean.getToken());
                // saveLoginInfo must run before the scaling below, because it copies balance and
                // smallChange from the bean; this keeps the stored values in server units, which
                // loginOnError later scales on read.
                if (saveLoginInfo(context, loginAccount, loginPassword, loginTime, bean, callbackContext)) {
                    // Scaling keeps the BigDecimal scale of the input: "12.5" becomes "1250.0",
                    // "3" becomes "300" and "0.00" stays "0.00". A null or non-numeric balance
                    // throws and lands in the catch.
                    bean.setBalance(new BigDecimal(bean.getBalance()).multiply(new BigDecimal("100")).toString());
                    bean.setSmallChange(new BigDecimal(bean.getSmallChange()).multiply(new BigDecimal("100")).toString());
                    // Serialized again because respJson still holds the unscaled values from
                    // before.
                    respJson = gson.toJson(bean);
                    response = new JSONObject(respJson);
                    MyLogger.getInstance().i(TAG, "返回给JS的信息为returnCode: " + bean.getReturnCode());
                    callbackContext.success(response);
                } else if (!callbackContext.isFinished()) {
                    response = new JSONObject();
                    response.put("errorMessage", "save login info error");
                    response.put("returnCode", "-1");
                    MyLogger.getInstance().i(TAG, "保存登录返回信息失败: ");
                    callbackContext.success(response);
                }
            } else {
                // A non-zero code skips all local storage, so a failed online login leaves the
                // saved login row untouched.
                response = new JSONObject(respJson);
                MyLogger.getInstance().i(TAG, "返回给JS的信息为respJson: " + new Gson().toJson(response));
                callbackContext.success(response);
            }

        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "登录处理异常 " + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.SQL_ERROR, e));
        }
    }

    /**
     * Offline login used when the network call fails: it looks up the row that saveLoginInfo
     * stored for this exact account and password and rebuilds the login answer from it, or returns
     * code -1 when nothing matches.
     */
    public void loginOnError(Context context, String loginAccount, String loginPassword, CallbackContext callbackContext) {
        JSONObject response = new JSONObject();
        try {
            LoginInfoDao loginInfoDao = DbManger.getInstance().getDaoSession().getLoginInfoDao();
            QueryBuilder<LoginInfo> qb = loginInfoDao.queryBuilder();
            // Both account and password must match; a wrong password gives no row and falls to the
            // -1 branch below.
            qb.where(qb.and(LoginInfoDao.Properties.SalesAccount.eq(loginAccount), LoginInfoDao.Properties.Password.eq(loginPassword)));
            // greenDAO's unique() returns null for no match and throws if more than one row
            // matches; saveLoginInfo updates by account, which keeps one row per account.
            LoginInfo info = qb.unique();
            if (info != null) {
                // The stored return code is the one saved from the last successful online login,
                // so it is "0" for rows written by loginOnNext.
                response.put("returnCode", info.getReturnCode());
                response.put("errorMessage", info.getErrorMessage());
                response.put("name", info.getName());
                response.put("tel", info.getTel());
                response.put("token", info.getToken());
                response.put("type", info.getType());
                // Asset was stored as Gson JSON text, so here it reaches JS as a string value
                // rather than as a nested object like in the online answer.
                response.put("asset", info.getAsset());
                // Stored balances are unscaled, so the same ×100 step as the online path is
                // applied here; "7.25" becomes "725.00".
                response.put("balance", new BigDecimal(info.getBalance()).multiply(new BigDecimal("100")).toString());
                response.put("businessPlace", info.getBusinessPlace());
                response.put("salesmanId", info.getSalesmanId());
                response.put("defaultAddress", info.getDefaultAddress());
                response.put("smallChange", new BigDecimal(info.getSmallChange()).multiply(new BigDecimal("100")).toString());
                response.put("email", info.getEmail());
                MyLogger.getInstance().i(TAG, "离线登录成功 返回给JS信息returnCode：" + info.getReturnCode());
                // Runs the same message count reset and account save as the online path, but only
                // after the response has been fully built.
                DataBaseManager.getInstance().initMessageCount(loginAccount);
                saveAccount(loginAccount, loginPassword, info.getToken());
                callbackContext.success(response);
            } else {
                // No match is still sent through success; JS tells the failure apart by returnCode
                // -1.
                response.put("returnCode", "-1");
                response.put("errorMessage", "Error account or error password");
                MyLogger.getInstance().i(TAG, "离线登录失败 返回给JS信息respJson：" + new Gson().toJson(response));
                callbackContext.success(response);
            }
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "Exception: " + e.getMessage());
            // Any exception here, including one from the database query, is reported as
            // PARSE_ERROR.
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Reports the saved auto-login settings, starting from defaults (autoLogin "0", empty account
     * and password) and overwriting them from the stored row if one exists.
     */
    public void queryAutoLogin(Context context, CallbackContext callbackContext) {
        try {
            List<AutoLoginInfo> list = DbManger.getInstance().getDaoSession().getAutoLoginInfoDao().loadAll();
            JSONObject resJson = new JSONObject();
            resJson.put("returnCode", "0");
            resJson.put("errorMessage", "SUCCESS");
            resJson.put("autoLogin", "0");
            resJson.put("rememberPwd", "");
            resJson.put("salesAccount", "");
            resJson.put("pwdMd5", "");
            // Only the first row is read; addAutoLogin keeps the table to one row by updating that
            // row instead of adding another.
            if (list != null && list.size() > 0) {
                resJson.put("autoLogin", list.get(0).getAutoLogin());
                resJson.put("rememberPwd", list.get(0).getRememberPwd());
                // The account and the stored password hash are only returned when either flag is
                // "1"; otherwise they stay as empty strings even though the row holds them.
                if ("1".equals(list.get(0).getRememberPwd()) || "1".equals(list.get(0).getAutoLogin())) {
                    resJson.put("pwdMd5", list.get(0).getPassword());
                    resJson.put("salesAccount", list.get(0).getSalesAccount());
                }
            }
            // The log line comes after success, so a logging problem cannot stop the answer.
            callbackContext.success(resJson);
            MyLogger.getInstance().i(TAG, "返回给JS信息 autoLogin: " + resJson.optString("autoLogin")
                    + " rememberPwd: " + resJson.optString("rememberPwd"));
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询自动登录信息异常: " + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Upserts the single auto-login row: an existing first row is overwritten with all four
     * values, otherwise a new row is inserted.
     */
    public void addAutoLogin(Context context, String salesAccount, String pwdMd5, String autoLogin, String rememberPwd, CallbackContext callbackContext) {
        try {
            JSONObject resJson = new JSONObject();
            List<AutoLoginInfo> list = DbManger.getInstance().getDaoSession().getAutoLoginInfoDao().loadAll();
            if (list != null && !list.isEmpty()) {
                list.get(0).setAutoLogin(autoLogin);
                list.get(0).setRememberPwd(rememberPwd);
                list.get(0).setPassword(pwdMd5);
                list.get(0).setSalesAccount(salesAccount);
                // update() writes back the loaded entity by its key, so the row keeps its id and
                // no second row is created.
                DbManger.getInstance().getDaoSession().getAutoLoginInfoDao().update(list.get(0));
                resJson.put("returnCode", "0");
                resJson.put("errorMessage", "SUCCESS");
                MyLogger.getInstance().i(TAG, "自动登录信息更新本地数据库成功 salesAccount: " + salesAccount);
                callbackContext.success(resJson);
            } else {
                AutoLoginInfo autoLoginInfo = new AutoLoginInfo();
                autoLoginInfo.setAutoLogin(autoLogin);
                autoLoginInfo.setRememberPwd(rememberPwd);
                autoLoginInfo.setPassword(pwdMd5);
                autoLoginInfo.setSalesAccount(salesAccount);
                // greenDAO insert returns the new row id; a non-positive id is treated as failure.
                long id = DbManger.getInstance().getDaoSession().getAutoLoginInfoDao().insert(autoLoginInfo);
                if (id > 0) {
                    resJson.put("returnCode", "0");
                    resJson.put("errorMessage", "SUCCESS");
                    MyLogger.getInstance().i(TAG, "自动登录信息插入本地数据库成功：" + salesAccount);
                    callbackContext.success(resJson);
                } else {
                    resJson.put("returnCode", "-1");
                    resJson.put("errorMessage", "Insert auto login info error");
                    MyLogger.getInstance().i(TAG, "自动登录信息插入本地数据库失败：" + id);
                    callbackContext.success(resJson);
                }
            }
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "自动登录信息处理异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.SQL_ERROR, e));
        }
    }

    /**
     * Removes every auto-login row, after which queryAutoLogin returns its defaults.
     */
    public void clearAutoLogin(Context context, CallbackContext callbackContext) {
        JSONObject respJson = new JSONObject();
        try {
            // The reply is prepared before deleteAll; if the delete throws, success is never sent
            // and the catch reports SQL_ERROR instead.
            respJson.put("returnCode", "0");
            respJson.put("errorMessage", "SUCCESS");
            DbManger.getInstance().getDaoSession().getAutoLoginInfoDao().deleteAll();
            callbackContext.success(respJson);
        } catch (Exception e) {
            callbackContext.error(Config.getErrorMsg(NativeError.SQL_ERROR, e));
        }
    }

    /**
     * The Gson text of the throwable goes only to the log; JS receives the NETWORK_ERROR payload
     * built by Config.getErrorMsg.
     */
    public void changePwdOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "修改密码异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the password-change bean as it came; success is sent before the dialog and log
     * calls.
     */
    public void changePwdOnNext(Context context, ChangePasswordResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "修改密码信息返回给JS信息：" + respJson);
        } catch (Exception e) {
            MyLogger.getInstance().i(TAG, "修改密码异常：" + e.getMessage());
            // This catch sends the bare exception message, not a Config.getErrorMsg payload as the
            // other handlers do.
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * Network-side failure of adding a delivery address, reported to JS as NETWORK_ERROR.
     */
    public void addDeliveryAddrOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "添加收货地址异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the add-address bean unchanged; the raw text is shown and logged before parsing.
     */
    public void addDeliveryAddrOnNext(Context context, AddDeliveryAddrResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "添加收货地址信息返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "添加收货地址异常：" + e.getMessage());
            // A parsing failure here is reported as NETWORK_ERROR, while the other
            // delivery-address OnNext handlers use PARSE_ERROR.
            callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
        }
    }

    /**
     * Network-side failure of modifying a delivery address.
     */
    public void modifyDeliveryAddrOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "修改收货地址异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the modify-address bean unchanged; a JSON parsing failure goes to the catch as
     * PARSE_ERROR.
     */
    public void modifyDeliveryAddrOnNext(Context context, ModifyDeliveryAddrResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "修改收货地址信息返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "修改收货地址异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of the delivery-address query.
     */
    public void queryDeliveryAddrOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "查询收货地址异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the address list bean without any change or filtering.
     */
    public void queryDeliveryAddrOnNext(Context context, QueryDeliveryAddrResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "查询收货地址信息返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询收货地址异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of deleting a delivery address.
     */
    public void deleteDeliveryAddrOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "删除收货地址异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the delete-address bean unchanged.
     */
    public void deleteDeliveryAddrOnNext(Context context, DeleteDeliveryAddrResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "删除收货地址信息返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "删除收货地址异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of the device-type query.
     */
    public void queryDeviceTypeOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "查询设备类型异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the device-type bean as it came from the server.
     */
    public void queryDeviceTypeOnNext(Context context, String salesAccount, QueryDeviceTypeResBean bean, CallbackContext callbackContext) {

        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "查询设备类型信息返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询设备类型异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of adding an agent partner.
     */
    public void addAgentPartnerOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "添加代理合伙人异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the add-partner bean unchanged.
     */
    public void addAgentPartnerOnNext(Context context, AddAgentPartnerResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "添加代理合伙人信息返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "添加代理合伙人信息异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of the agent-partner query.
     */
    public void queryAgentPartnerOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "查询代理合伙人异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Filters the partner list by name prefix and scales each kept balance by 100. A null or empty
     * keyName keeps every entry; otherwise the match is a case-sensitive startsWith, so "Jo" keeps
     * "John" and drops "mary" and "joe". A null list or a null name throws and is reported as
     * PARSE_ERROR.
     */
    public void queryAgentPartnerOnNext(Context context, String keyName, QueryAgentPartnerResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            // The kept entries are the original objects changed in place, collected in a new list
            // that replaces the bean's list.
            List<QueryAgentPartnerResBean.ListBean> rList = new ArrayList<>();
            MyDialog.showDialog(context, "AAA", respJson);
            if (keyName == null || keyName.equals("")) {
                for (QueryAgentPartnerResBean.ListBean listBean : bean.getList()) {
                    // Balance "40" becomes "4000" and "40.5" becomes "4050.0"; a null balance
                    // throws.
                    listBean.setBalance(new BigDecimal(listBean.getBalance()).multiply(new BigDecimal("100")).toString());
                    rList.add(listBean);
                }
                bean.setList(rList);
                // This Gson has no serializeNulls, so null fields are left out of the final JSON,
                // unlike in the dialog text built above.
                respJson = new Gson().toJson(bean);
                MyLogger.getInstance().i(TAG, "查询代理合伙人信息返回给JS信息：" + respJson);
                JSONObject response = new JSONObject(respJson);
                callbackContext.success(response);
            } else {
                for (QueryAgentPartnerResBean.ListBean listBean : bean.getList()) {
                    // Partners whose names do not match are dropped before scaling, so only
                    // returned entries have their balance changed.
                    if (listBean.getName().startsWith(keyName)) {
                        listBean.setBalance(new BigDecimal(listBean.getBalance()).multiply(new BigDecimal("100")).toString());
                        rList.add(listBean);
                    }
                }
                bean.setList(rList);
                respJson = new Gson().toJson(bean);
                MyLogger.getInstance().i(TAG, "查询代理合伙人信息返回给JS信息：" + respJson);
                JSONObject response = new JSONObject(respJson);
                callbackContext.success(response);
            }

        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询代理合伙人信息异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of the dictionary query.
     */
    public void queryDictOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "查询数据字典异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the dictionary bean unchanged; parsing runs before the dialog, so unparseable text
     * never reaches MyDialog.
     */
    public void queryDictOnNext(Context context, QueryDictResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "查询数据字典返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询数据字典异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of submitting a replenish order.
     */
    public void addReplenishOrderOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "添加补货订单异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the submit-order bean unchanged.
     */
    public void addReplenishOrderOnNext(Context context, SubmitReplenishOrderResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "添加补货订单返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "添加补货订单返回给JS异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of deleting a replenish order.
     */
    public void deleteReplenishOrderOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "删除补货订单异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the delete-order bean unchanged.
     */
    public void deleteReplenishOrderOnNext(Context context, DeleteReplenishOrderResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "删除补货订单返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "删除补货订单返回给JS异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of undoing a replenish order.
     */
    public void undoReplenishOrderOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "撤销补货订单异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the undo bean unchanged.
     */
    public void undoReplenishOrderOnNext(Context context, UndoReplenishResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "撤销补货订单返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "撤销补货订单返回给JS异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }


    /**
     * Network-side failure of modifying a replenish order.
     */
    public void modifyReplenishOrderOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "修改补货订单异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the modify-order bean unchanged.
     */
    public void modifyReplenishOrderOnNext(Context context, ModifyReplenishOrderResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "修改补货订单返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "修改补货订单返回给JS异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }


    /**
     * Network-side failure of changing the salesman's default address.
     */
    public void modifySalesManDefaultAddrOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "修改销售员默认地址异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the default-address bean unchanged; the cached defaultAddress in the login table is
     * not touched here.
     */
    public void modifySalesManDefaultAddrOnNext(Context context, ModifySalesManDefaultAddrResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "修改销售员默认地址返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "修改销售员默认地址返回给JS异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }


    /**
     * Network-side failure of confirming receipt.
     */
    public void confirmReceiptOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "确认收货异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the receipt bean; Gson serializes the object's runtime class, so subclass fields are
     * included.
     */
    public void confirmReceiptOnNext(Context context, BaseResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "确认收货返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "确认收货返回回给JS异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of the product-package query.
     */
    public void queryProductPackageOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "查询产品套餐异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * The dialog and first log show the server prices; the returned JSON comes from
     * productPackageMoneyCalc with prices scaled by 100.
     */
    public void queryProductPackageOnNext(Context context, String salesAccount, QueryPackageResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "AAA查询套餐返回给JS信息：" + respJson);
            QueryPackageResBean resBean = productPackageMoneyCalc(bean);
            respJson = new GsonBuilder().serializeNulls().create().toJson(resBean);
            MyLogger.getInstance().i(TAG, "查询套餐返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询套餐返回回给JS异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Builds a new bean holding only returnCode, errorMessage and the package model list, with
     * each package's discountPrice and packagePrice multiplied by 100; any other field of the
     * input is not copied. The package objects are changed in place, so the input bean sees the
     * scaled prices too.
     */
    private QueryPackageResBean productPackageMoneyCalc(QueryPackageResBean bean) {
        QueryPackageResBean resBean = new QueryPackageResBean();
        resBean.setReturnCode(bean.getReturnCode());
        resBean.setErrorMessage(bean.getErrorMessage());
        List<QueryPackageResBean.PackageModelListBean> packageModelList = new ArrayList<>();
        List<QueryPackageResBean.PackageModelListBean> goodModels = bean.getPackageModelList();
        // With no models the package list is never set, so it serializes as null rather than as an
        // empty array.
        if (goodModels == null || goodModels.isEmpty()) {
            return resBean;
        }

        for (QueryPackageResBean.PackageModelListBean good : goodModels) {
            List<QueryPackageResBean.PackageModelListBean.PackageInfoListBean> modelList = good.getPackageInfoList();
            // A model with a null or empty package list is still added below, unchanged.
            if (modelList != null && !modelList.isEmpty()) {
                List<QueryPackageResBean.PackageModelListBean.PackageInfoListBean> packageInfoList = new ArrayList<>();
                for (QueryPackageResBean.PackageModelListBean.PackageInfoListBean model : modelList) {
                    // "9.99" becomes "999.00", keeping the scale of the input; a null price throws
                    // and the caller reports PARSE_ERROR.
                    model.setDiscountPrice(new BigDecimal(model.getDiscountPrice()).multiply(new BigDecimal("100")).toString());
                    model.setPackagePrice(new BigDecimal(model.getPackagePrice()).multiply(new BigDecimal("100")).toString());
                    packageInfoList.add(model);
                }
                good.setPackageInfoList(packageInfoList);
            }
            packageModelList.add(good);
        }
        resBean.setPackageModelList(packageModelList);
        return resBean;
    }

    /**
     * Network-side failure of a commission application.
     */
    public void applyCommissionOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "申请佣金异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the commission application bean unchanged.
     */
    public void applyCommissionOnNext(Context context, ApplyCommissionResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "申请佣金返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "申请佣金返回给JS异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }


    /**
     * Network-side failure of the commission history query.
     */
    public void queryCommissionHistoryOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "查询佣金异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the history bean unchanged, with amounts as the server sent them.
     */
    public void queryCommissionHistoryOnNext(Context context, QueryCommissionHistoryResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            JSONObject response = new JSONObject(respJson);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "查询佣金历史返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询佣金历史返回给JS异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }


    /**
     * Network-side failure of submitting an online payment.
     */
    public void submitOnlineLipaPayOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "提交在线支付异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the payment bean to JS first, then opens PayActivity with the returned htmlStr when
     * the code is "0" and addFlag is not "1"; a null addFlag counts as not "1" and opens it.
     */
    public void submitOnlineLipaPayOnNext(Context context, SubmitOnlineLipaPayResBean bean, String addFlag, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "提交在线支持返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
            if ("0".equals(bean.getReturnCode()) && !"1".equals(addFlag)) {
                // No FLAG_ACTIVITY_NEW_TASK is added, so the given context is expected to be one
                // that can start an activity directly, such as an Activity.
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("htmlStr", bean.getHtmlStr());
                context.startActivity(intent);
            }
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "提交在线支持返回给JS信息异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }


    /**
     * Network-side failure of the payment result query.
     */
    public void getLipaPayResultOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "查询支付结果异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the payment result bean unchanged.
     */
    public void getLipaPayResultOnNext(Context context, QueryLipaPayResultResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "查询支付结果返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询支付结果返回给JS信息异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }


    /**
     * Network-side failure of the policy package query.
     */
    public void queryPolicyPackageOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "根据策略查询绑定套餐异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Keeps only packages whose packageType equals type and scales both prices by 100, returning a
     * new bean with that list and the original code and message. For type "2", only entries with
     * packageType "2" remain; a null type keeps none. A null packageType throws and is reported as
     * PARSE_ERROR.
     */
    public void queryPolicyPackageOnNext(Context context, QueryPolicyPackageResBean bean, String type, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            List<QueryPolicyPackageResBean.PackageInfo> packageDtoList = bean.getPackageDtoList();
            QueryPolicyPackageResBean responseBean = new QueryPolicyPackageResBean();
            List<QueryPolicyPackageResBean.PackageInfo> packageInfoList = new ArrayList<>();
            // A missing or empty server list still produces an empty list in the response, never
            // null.
            if (packageDtoList != null && !packageDtoList.isEmpty()) {
                for (QueryPolicyPackageResBean.PackageInfo info : packageDtoList) {
                    if (info.getPackageType().equals(type)) {
                        // "120" becomes "12000" and "0.50" becomes "50.00"; only matched packages
                        // are scaled.
                        info.setDiscountPrice(new BigDecimal(info.getDiscountPrice()).multiply(new BigDecimal("100")).toString());
                        info.setPackagePrice(new BigDecimal(info.getPackagePrice()).multiply(new BigDecimal("100")).toString());
                        packageInfoList.add(info);
                    }
                }
            }

            responseBean.setPackageDtoList(packageInfoList);
            responseBean.setReturnCode(bean.getReturnCode());
            responseBean.setErrorMessage(bean.getErrorMessage());
            respJson = new GsonBuilder().serializeNulls().create().toJson(responseBean);
            MyLogger.getInstance().i(TAG, "根据策略查询绑定套餐返回给JS信息：" + respJson);
            JSONObject jsonObject = new JSONObject(respJson);
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "根据策略查询绑定套餐返回给JS信息异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Network-side failure of deleting a user.
     */
    public void deleteUserOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "删除用户异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Returns the delete-user bean unchanged; no local login or auto-login rows are removed here.
     */
    public void deleteUserOnNext(Context context, DeleteUserResBean bean, CallbackContext callbackContext) {
        try {
            String respJson = new GsonBuilder().serializeNulls().create().toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            MyLogger.getInstance().i(TAG, "删除用户返回给JS信息：" + respJson);
            JSONObject response = new JSONObject(respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "删除用户返回给JS信息异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }


    /**
     * Network-side failure of the lowest down-payment package query.
     */
    public void queryLowestPackageOnError(Context context, Throwable e, CallbackContext callbackContext) {
        String error = new GsonBuilder().serializeNulls().create().toJson(e);
        MyLogger.getInstance().e(TAG, "查询最低首付异常： " + error);
        callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
    }

    /**
     * Copies the identifying fields, code and message into a new bean and scales both prices by
     * 100, replacing a missing price with a zero value so JS always gets a number string.
     */
    public void queryLowestPackageOnNext(Context context, QueryLowestPackageRes bean, CallbackContext callbackContext) {
        try {

            Gson gson = new GsonBuilder().serializeNulls().create();
            String respJson = gson.toJson(bean);
            MyDialog.showDialog(context, "AAA", respJson);
            QueryLowestPackageRes tempBean = new QueryLowestPackageRes();
            tempBean.setDiscountPkgId(bean.getDiscountPkgId());
            tempBean.setPackageCode(bean.getPackageCode());
            tempBean.setPolicyCode(bean.getPolicyCode());
            tempBean.setErrorMessage(bean.getErrorMessage());
            tempBean.setReturnCode(bean.getReturnCode());

            if (bean.getPackagePrice() != null) {
                // "150.5" becomes "15050.0"; a non-numeric price throws and is reported as
                // PARSE_ERROR.
                tempBean.setPackagePrice(new BigDecimal(bean.getPackagePrice()).multiply(new BigDecimal("100")).toString());
            } else {
                // A null price becomes "0.00", because 0.00 × 100 keeps scale 2.
                tempBean.setPackagePrice(new BigDecimal("0.00").multiply(new BigDecimal("100")).toString());
            }
            if (bean.getDiscountPrice() != null) {
                tempBean.setDiscountPrice(new BigDecimal(bean.getDiscountPrice()).multiply(new BigDecimal("100")).toString());
            } else {
                tempBean.setDiscountPrice(new BigDecimal("0.00").multiply(new BigDecimal("100")).toString());
            }
            respJson = gson.toJson(tempBean);
            JSONObject response = new JSONObject(respJson);
            MyLogger.getInstance().i(TAG, "查询最低首付套餐返回给JS信息：" + respJson);
            callbackContext.success(response);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查查询最低首付套餐返回给JS信息异常：" + e.getMessage());
            callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
        }
    }

    /**
     * Upserts the login row for this account with the server's values, unscaled, so loginOnError
     * can scale them on read. It returns true after an update or a successful insert, and false
     * after an insert with no positive id or after an exception; in the exception case it has
     * already sent error on the callback.
     */
    private boolean saveLoginInfo(Context context, String loginAccount, String loginPassword, String loginTime, LoginResBean bean, CallbackContext callbackContext) {
        boolean result = false;
        try {
            LoginInfoDao loginInfoDao = DbManger.getInstance().getDaoSession().getLoginInfoDao();
            QueryBuilder<LoginInfo> qb = loginInfoDao.queryBuilder();
            // Matches by account only, so a new password overwrites the stored one and the account
            // keeps a single row.
            qb.where(LoginInfoDao.Properties.SalesAccount.eq(loginAccount));
            LoginInfo info = qb.unique();
            long id = 0;
            if (info != null) {
                info.setSalesAccount(loginAccount);
                info.setPassword(loginPassword);
                info.setName(bean.getName());
                info.setToken(bean.getToken());
                info.setTel(bean.getTel());
                info.setType(bean.getType());
                // Login time is stored as the current epoch milliseconds in string form.
                info.setLoginTime(System.currentTimeMillis() + "");
                info.setSmallChange(bean.getSmallChange());
                info.setBalance(bean.getBalance());
                info.setBusinessPlace(bean.getBusinessPlace());
                info.setDefaultAddress(bean.getDefaultAddress());
                info.setSalesmanId(bean.getSalesmanId());
                // Asset is kept as Gson JSON text because the column holds a string; loginOnError
                // returns that text as is.
                info.setAsset(new Gson().toJson(bean.getAsset()));
                info.setReturnCode(bean.getReturnCode());
                info.setEmail(bean.getEmail());
                info.setErrorMessage(bean.getErrorMessage());
                MyLogger.getInstance().i(TAG, "更新到本地数据库内容 salesAccount: " + loginAccount + " id: " + info.getId());
                // The result of update is not checked; reaching result = true counts as success.
                loginInfoDao.update(info);

            } else {
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setSalesAccount(loginAccount);
                loginInfo.setPassword(loginPassword);
                loginInfo.setName(bean.getName());
                loginInfo.setToken(bean.getToken());
                loginInfo.setTel(bean.getTel());
                loginInfo.setType(bean.getType());
                loginInfo.setLoginTime(System.currentTimeMillis() + "");
                loginInfo.setSmallChange(bean.getSmallChange());
                loginInfo.setBalance(bean.getBalance());
                loginInfo.setBusinessPlace(bean.getBusinessPlace());
                loginInfo.setDefaultAddress(bean.getDefaultAddress());
                loginInfo.setSalesmanId(bean.getSalesmanId());
                loginInfo.setEmail(bean.getEmail());
                loginInfo.setAsset(new Gson().toJson(bean.getAsset()));
                loginInfo.setReturnCode(bean.getReturnCode());
                loginInfo.setErrorMessage(bean.getErrorMessage());
                MyLogger.getInstance().i(TAG, "登录信息插入到本地数据库内容 salesAccount: " + loginAccount);
                id = loginInfoDao.insert(loginInfo);
                // A non-positive id returns false while the callback is still open, so loginOnNext
                // sends its own -1 answer.
                if (id <= 0) {
                    MyLogger.getInstance().i(TAG, "登录信息插入到本地数据库失败：" + id);
                    return result;
                } else {
                    MyLogger.getInstance().i(TAG, "登录信息插入到本地数据库成功：" + id);
                }
            }
            result = true;
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "登录信息操作异常 e: " + e.getMessage());
            // Error is sent here, which is why loginOnNext checks isFinished before answering
            // again.
            callbackContext.error(Config.getErrorMsg(NativeError.SQL_ERROR, e));
        }
        return result;
    }

    /**
     * Writes the account, password and token to the record kept by AccountDbManager, reusing the
     * object returned by query when there is one and creating a new one otherwise. Both login
     * paths call it before answering JS.
     */
    private void saveAccount(String loginAccount, String loginPassword, String token) {
        AccountInfo accountInfo = AccountDbManager.query();
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
        }
        accountInfo.setToken(token);
        accountInfo.setPassword(loginPassword);
        accountInfo.setSalesAccount(loginAccount);
        AccountDbManager.insert(accountInfo);
    }

}
