/*
 * Bridges the web page to native code: execute accepts only the "nativecall" action, takes the
 * request object from the first argument, writes the sales account's token into its "data" object,
 * and passes it to doNativeCall, which picks a handler by the "type" string. Each handler reads
 * its required fields from "data" and converts some of them: it hashes passwords with MD5, divides
 * amounts by 100 to two-decimal strings, turns empty strings into null or a space, and makes order
 * codes on the device. It then calls the NativeHelper singleton with the CallbackContext, or
 * builds a reply itself. The token is kept in the shared field mToken, so the token step in
 * execute must run before any handler reads "token". Failures inside a handler are logged through
 * MyLogger and, in most handlers, reported with callbackContext.error. pluginInitialize prepares
 * the database, the service helper and two monitors, and onDestroy stops the two monitors.
 */
package com.plugin.nativecall;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.plugin.Config;
import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.database.UserOrderWaitDbManager;
import com.plugin.presenter.db.entity.UserOrderWaitInfo;
import com.plugin.presenter.db.entity.UserWaitInfo;
import com.plugin.presenter.model.entity.request.AddAgentPartnerReqBean;
import com.plugin.presenter.model.entity.request.AddDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.CertPhotoReqBean;
import com.plugin.presenter.model.entity.request.ModifyDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.ModifyReplenishOrderReqBean;
import com.plugin.presenter.model.entity.request.ModifyUserReqBean;
import com.plugin.presenter.model.entity.request.Pic;
import com.plugin.presenter.model.entity.request.QueryLipaPayResultReqBean;
import com.plugin.presenter.model.entity.request.QueryPolicyPackageReqBean;
import com.plugin.presenter.model.entity.request.QueryRechargeRecordReqBean;
import com.plugin.presenter.model.entity.request.QueryStageRecordByOrderReqBean;
import com.plugin.presenter.model.entity.request.QueryUserByMobileReqBean;
import com.plugin.presenter.model.entity.request.ReplenishProduct;
import com.plugin.presenter.model.entity.request.SubmitOnlineLipaPayReqBean;
import com.plugin.presenter.model.entity.request.SubmitReplenishOrderReqBean;
import com.plugin.presenter.model.module.PowerCloudHelper;
import com.plugin.presenter.token.TokenMgr;
import com.plugin.presenter.utils.MyLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务处理类
 */
public class DataManager extends CordovaPlugin {
    /**
     * Log tag for every MyLogger call in the class; PARAMETER below is the prefix each handler
     * puts in front of the request it logs on entry.
     */
    private static final String TAG = "DataManager";
    private static final String PARAMETER = "接收参数Json：";

    /**
     * Key names for the JSON the page sends in data and for the replies built here. RETURNCODE "0"
     * with ERRORMESSAGE set to SUCCESS is the reply shape used by handlers that answer without
     * NativeHelper, such as appUpgrade, setServiceUrl and sync.
     */
    private static final String ERRORMESSAGE="errorMessage";
    private static final String SALESACCOUNT="salesAccount";
    private static final String TOKEN ="token";
    private static final String RETURNCODE="returnCode";
    private static final String SUCCESS ="SUCCESS";
    private static final String STATUS="status";
    private static final String SALESMANID="salesmanId";
    private static final String CURRPAGE="currPage";
    private static final String PAGESIZE="pageSize";
    private static final String PASSWORD="password";
    private static final String PACKAGECODE="packageCode";
    private static final String SALESID="salesId";
    private static final String USERMOBILE="userMobile";
    private static final String CERTTYPE="certType";
    private static final String HOMEADDR="homeAddr";
    private static final String COUNT="count";
    private static final String REMARK="remark";
    private static final String ORDERCODE="orderCode";
    private static final String REFEREEMOBILE="refereeMobile";
    private static final String EMERGENCYMOBILE="emergencyMobile";
    private static final String MOBILE="mobile";
    private static final String REGION="region";
    private static final String POLICYCODE="policyCode";
    private static final String LATITUDE="latitude";
    private static final String LONGITUDE="longitude";
    private static final String DISCOUNTPRICE="discountPrice";
    private static final String DISCOUNTPKGID="discountPkgId";
    private static final String ORDERTYPE="orderType";
    private static final String PRODUCTMODEL="productModel";
    private static final String PRODUCTSN="productSn";
    private static final String PACKAGEPRICE="packagePrice";


    /**
     * Token for the account of the request being handled. execute assigns it from
     * TokenMgr.getToken on every call, so a null result clears it, and the refresh callback may
     * assign it again later. It is written into the request only when it is non-null.
     */
    private String mToken;

    /**
     * Called by Cordova when the plugin is created. The steps run in order: database setup,
     * PowerCloudHelper service init, then the data and upgrade monitors of DataBaseManager; the
     * upgrade monitor is given the Activity as well as the Context.
     */
    @Override
    protected void pluginInitialize() {
        DbManger.getInstance().setupDataBase(cordova.getContext());
        PowerCloudHelper.initService(cordova.getContext());
        DataBaseManager.getInstance().startMonitorData(cordova.getContext());
        DataBaseManager.getInstance().startMonitorUpgrade(cordova.getActivity(), cordova.getContext());
    }

    /**
     * Stops only the two monitors started in pluginInitialize; the database and the
     * PowerCloudHelper service are not touched here.
     */
    @Override
    public void onDestroy() {
        DataBaseManager.getInstance().stopMonitorData();
        DataBaseManager.getInstance().stopMonitorUpgrade();
    }

    /**
     * Request key for the start time read by the commission queries and by sync.
     */
    private static final String STARTTIME = "startTime";

    /**
     * Entry point for calls from the page. For "nativecall" it always returns true, even when
     * handling fails, because the failure is sent through callbackContext.error. Any other action
     * returns false, which tells Cordova the action is not handled here.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        if (action.equals("nativecall")) {
            try {
                // The request object must be the first element of args and hold a data object and
                // a type string. If args is empty or that element is not an object, getJSONObject
                // throws and the catch below answers with the exception message.
                JSONObject jsonObj = args.getJSONObject(0);

                // The request is logged through masked, so password fields appear as asterisks;
                // jsonObj itself is not changed by this.
                MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(masked(jsonObj)));

                JSONObject jsonBean = jsonObj.getJSONObject("data");
                // Every nativecall must carry salesAccount in data, whatever its type. A request
                // without it fails here before any handler runs, even for types such as
                // setServiceUrl or getBuildTime that never read it later.
                String salesAccount = jsonBean.getString(SALESACCOUNT);
                // The cached token is read first and is used even if it has expired; the expiry
                // check only decides whether a refresh is started.
                mToken = TokenMgr.getInstance().getToken(salesAccount);
                boolean tokenExpired = TokenMgr.getInstance().isTokenExpired(salesAccount);
                if (tokenExpired) {
                    MyLogger.getInstance().i(TAG, "token 已经过期需要更新token");
                    // The refresh reports through this callback: code 0 stores the new token in
                    // mToken, and any other code only logs. The put below uses whatever mToken
                    // holds when it is reached, so the refreshed token goes into this request only
                    // if the callback has already run by then.
                    TokenMgr.getInstance().updateToken(salesAccount, (code, token) -> {
                        if (code == 0) {
                            mToken = token;
                        } else {
                            MyLogger.getInstance().e(TAG, "token 更新失败");
                        }
                    });
                } else {
                    MyLogger.getInstance().i(TAG, "不需要更新token");
                }
                //有TOKEN则更新上去，没有则不管
                if (mToken != null) {
                    // Writes the token into data and replaces any "token" the page sent. When
                    // mToken is null, the page's own token value, if any, is kept, and handlers
                    // that call getString(TOKEN) fail when neither exists.
                    jsonBean.put(TOKEN, mToken);
                    jsonObj.put("data", jsonBean);
                }

                // Handlers read the token from jsonObj, so this call must come after the token
                // step above.
                doNativeCall(jsonObj, callbackContext);
            } catch (Exception e) {
                // Errors before dispatch, such as a missing data object or salesAccount, are
                // logged and returned to the page with the exception message.
                MyLogger.getInstance().e(TAG, "参数处理异常：" + e.getMessage());

                callbackContext.error(e.getMessage());
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Chooses the handler by the request's type string and hands it the whole request object with
     * the CallbackContext; from then on the handler owns the reply. Types are matched exactly,
     * case included.
     */
    private void doNativeCall(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            // A request without "type" throws here and is answered by the catch at the end.
            String type = jsonObj.getString("type");

            switch (type) {
                case "salesman/login":
                    login(jsonObj, callbackContext);
                    break;
                case "salesman/queryAutoLogin":
                    queryAutoLogin(jsonObj, callbackContext);
                    break;
                // Some types carry a prefix such as "salesman/", "replenish/", "user/" or
                // "native/" and others carry none, so the page must send exactly the string listed
                // in each case.
                case "clearAutoLogin":
                    clearAutoLogin(jsonObj, callbackContext);
                    break;
                case "salesman/changePwd":
                    changePwd(jsonObj, callbackContext);
                    break;
                case "salesman/addAutoLogin":
                    addAutoLogin(jsonObj, callbackContext);
                    break;
                case "salesman/addDeliveryAddr":
                    addDeliveryAddr(jsonObj, callbackContext);
                    break;
                case "salesman/modifyDeliveryAddr":
                    modifyDeliveryAddr(jsonObj, callbackContext);
                    break;
                case "salesman/queryDeliveryAddr":
                    queryDeliveryAddr(jsonObj, callbackContext);
                    break;
                case "salesman/deleteDeliveryAddr":
                    deleteDeliveryAddr(jsonObj, callbackContext);
                    break;
                case "salesman/queryDeviceType":
                    queryDeviceType(jsonObj, callbackContext);
                    break;
                case "salesman/appUpgrade":
                    appUpgrade(jsonObj, callbackContext);
                    break;
                case "salesman/addAgentPartner":
                    addAgentPartner(jsonObj, callbackContext);
                    break;
                case "salesman/queryAgentPartner":
                    queryAgentPartner(jsonObj, callbackContext);
                    break;
                case "salesman/queryDict":
                    queryDict(jsonObj, callbackContext);
                    break;
                case "replenish/undoOrder":
                    undoReplenishOrder(jsonObj, callbackContext);
                    break;
                case "salesman/modifyDefautAddr":
                    modifySaleManDefaultAddr(jsonObj, callbackContext);
                    break;
                case "replenish/addOrder":
                    addReplenishOrder(jsonObj, callbackContext);
                    break;
                case "replenish/queryOrder":
                    queryReplenishOrder(jsonObj, callbackContext);
                    break;
                case "replenish/confirmReceipt":
                    confirmReceipt(jsonObj, callbackContext);
                    break;
                case "replenish/modifyOrder":
                    modifyReplenishOrder(jsonObj, callbackContext);
                    break;
                case "replenish/deleteOrder":
                    deleteReplenishOrder(jsonObj, callbackContext);
                    break;
                case "replenish/queryStock":
                    queryStock(jsonObj, callbackContext);
                    break;
                case "pay/queryProductPackage":
                    queryProductPackage(jsonObj, callbackContext);
                    break;
                case "user/register":
                    addUser(jsonObj, callbackContext);
                    break;
                case "salesman/addUserOrder":
                    addUserOrder(jsonObj, callbackContext);
                    break;
                case "user/query":
                    queryUser(jsonObj, callbackContext);
                    break;
                case "salesman/queryUserOrder":
                    queryUserOrder(jsonObj, callbackContext);
                    break;
                case "salesman/queryOrderByMobile":
                    queryUserOrderByMobile(jsonObj, callbackContext);
                    break;
                case "setServiceUrl":
                    setServiceUrl(jsonObj,callbackContext);
                    break;
                case "startReporter":
                    startReporterLogger(jsonObj,callbackContext);
                    break;
                case "stopReporter":
                    stopReporterLogger(jsonObj,callbackContext);
                    break;
                case "native/startScan":
                    startScan(jsonObj,callbackContext);
                    break;
                case "startMaps":
                    startMaps(jsonObj,callbackContext);
                    break;
                case "native/stopScan":
                    stopScan(jsonObj,callbackContext);
                    break;
                case "native/sendSms":
                    startSendSms(jsonObj,callbackContext);
                    break;
                case "upload/pic":
                    uploadPic(jsonObj, callbackContext);
                    break;
                case "salesman/queryOrderCountCommission":
                    queryOrderCountCommission(jsonObj, callbackContext);
                    break;
                case "salesman/applyCommission":
                    applyCommission(jsonObj, callbackContext);
                    break;
                case "salesman/queryCommissionHistory":
                    queryCommissionHistory(jsonObj, callbackContext);
                    break;
                case "replenish/queryLowestPackage":
                    queryLowestPackage(jsonObj, callbackContext);
                    break;
                case "sync":
                    sync(jsonObj, callbackContext);
                    break;
                case "queryHints":
                    queryHints(jsonObj, callbackContext);
                    break;

                case "haveNewHints":
                    haveNewHints(jsonObj, callbackContext);
                    break;
                case "haveReadHints":
                    haveReadHints(jsonObj, callbackContext);
                    break;
                case "networkStatus":
                    getNetworkStatus(jsonObj, callbackContext);
                    break;
                // "user/delete" goes to deleteUser, which calls NativeHelper.deleteUser. The type
                // "deleteUser" further down goes to deleteLocalUser instead, so the two strings
                // reach different methods.
                case "user/delete":
                    deleteUser(jsonObj, callbackContext);
                    break;
                case "submitOnlineLipaPay":
                    submitOnlineLipaPay(jsonObj, callbackContext);
                    break;
                case "getLipaPayResult":
                    getLipaPayResult(jsonObj, callbackContext);
                    break;
                case "queryPolicyPackage":
                    queryPolicyPackage(jsonObj, callbackContext);
                    break;
                case "enableAppLogcatDebug":
                    enableAppLogcatDebug(jsonObj, callbackContext);
                    break;
                case "enableAppDialogDebug":
                    enableAppDialogDebug(jsonObj, callbackContext);
                    break;
                case "getOrderCode":
                    getOrderCode(jsonObj, callbackContext);
                    break;
                case "deleteUser":
                    deleteLocalUser(jsonObj, callbackContext);
                    break;
                case "deleteUserOrder":
                    deleteLocalUserOrder(jsonObj, callbackContext);
                    break;
                case "deletePic":
                    deleteLocalPic(jsonObj, callbackContext);
                    break;
                case "queryDefaultServerAddr":
                    queryDefaultServerAddr(jsonObj, callbackContext);
                    break;
                case "salesMsg":
                    querySalesManByAccount(jsonObj, callbackContext);
                    break;
                case "cancelUserOrder":  //取消用户订单
                    cancelUserOrder(jsonObj, callbackContext);
                    break;
                case "rechargeRecordList": //充值记录查询
                    queryRechargeRecord(jsonObj, callbackContext);
                    break;
                case "queryStageRecordByOrder": //套餐金额阶段记录查询
                    queryStageRecordByOrder(jsonObj, callbackContext);
                    break;
                case "getBuildTime":  //获取发布时间
                    getBuildTime(jsonObj, callbackContext);
                    break;
                case "queryUserByMobile":
                    queryUserByMobile(jsonObj, callbackContext);
                    break;
                case "modifyUser":
                    modifyUser(jsonObj, callbackContext);
                    break;
                // Unknown types are answered with an error that names the type, for example
                // "Parameter error type:foo".
                default:
                    callbackContext.error("Parameter error type:" + type);
                    break;
            }
        } catch (Exception e) {
            // Catches whatever a handler lets escape. That covers exceptions from startScan,
            // startMaps and stopScan, which have no try of their own, and from the logging steps
            // of getBuildTime and queryUserByMobile, which sit before their try. It also covers
            // exceptions other than JSONException from setServiceUrl, startReporterLogger,
            // stopReporterLogger and startSendSms.
            MyLogger.getInstance().e(TAG, "参数处理异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }


    // The call as it is logged: its passwords are masked.
    private static JSONObject masked(JSONObject jsonObj) throws JSONException {
        // Returns a copy of the request for logging, with password, oldPwd and newPwd inside data
        // replaced by "******". When data is missing or is not an object, optJSONObject gives null
        // and the request is returned as it is, without a copy.
        JSONObject data = jsonObj.optJSONObject("data");
        if (data == null) {
            return jsonObj;
        }
        // data is copied by serializing it and parsing it again, so the puts below change only the
        // copy and the handler still reads the real password from the request.
        data = new JSONObject(data.toString());
        // Only keys that are present in data are masked. For example
        // {"password":"abc","salesAccount":"s1"} is logged as
        // {"password":"******","salesAccount":"s1"}. Objects nested deeper are not looked at.
        for (String key : new String[]{PASSWORD, "oldPwd", "newPwd"}) {
            if (data.has(key)) {
                data.put(key, "******");
            }
        }
        // The outer object is copied the same way and its data is replaced by the masked copy, so
        // the returned object shares nothing with jsonObj.
        return new JSONObject(jsonObj.toString()).put("data", data);
    }

    //登录
    private void login(JSONObject jsonObj, CallbackContext callbackContext) {
        // Reads salesAccount, password and loginTime from data; isMd5 decides whether the password
        // is hashed before NativeHelper.login receives it.
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new Gson().toJson(masked(jsonObj)));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String account = jsonBean.getString(SALESACCOUNT);
            String password = jsonBean.getString(PASSWORD);
            String loginDate = jsonBean.getString("loginTime");
            // Only the exact string "0" triggers hashing: the password becomes the lowercase hex
            // of the MD5 digest of its UTF-8 bytes, 32 characters. Any other value, "1" or ""
            // included, passes the password on exactly as the page sent it.
            if("0".equals(jsonBean.getString("isMd5"))){
                password =new String(Hex.encodeHex(DigestUtils.md5(password)));
            }

            // From here on, the reply is left to NativeHelper.login, which gets this
            // CallbackContext.
            NativeHelper.getInstance().login(cordova.getContext(), loginDate, account, password, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().i(TAG, e.getMessage());
            callbackContext.error(e.getMessage());
        }

    }


    //查询库存
    private void queryStock(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new Gson().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String token = jsonBean.getString(TOKEN);
            //空字符串按null传递
            String productSn = jsonBean.getString(PRODUCTSN);
            // An empty productSn is passed to NativeHelper as null rather than "". A missing
            // productSn key still throws from getString above.
            productSn = "".equals(productSn) ? null : productSn;

            NativeHelper.getInstance().queryStock(cordova.getContext(), salesAccount, token, productSn, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询库存信息异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    //查询套餐
    private void queryProductPackage(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new Gson().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            // The page's keys differ from the argument names here: snModel becomes productModel
            // and bank becomes bankCode. All six keys are required.
            String productModel = jsonBean.getString("snModel");
            String sn = jsonBean.getString("sn");
            String token = jsonBean.getString(TOKEN);
            String bankCode = jsonBean.getString("bank");
           NativeHelper.getInstance().queryProductPackage(cordova.getContext(), salesAccount, token, productModel, sn, bankCode, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询套餐异常: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //查询自动登录信息，返回给js赋值入webview输入框
    private void queryAutoLogin(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            // Needs nothing from data; NativeHelper looks up the stored auto-login values through
            // the context and replies through the same CallbackContext.
            NativeHelper.getInstance().queryAutoLogin(cordova.getContext(), callbackContext);
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
            MyLogger.getInstance().i(TAG, "查询自动登录信息异常：" + e.getMessage());
        }
    }

    //清除自动登录信息
    private void clearAutoLogin(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            // Like queryAutoLogin, it reads no fields of data; NativeHelper does the clearing.
            NativeHelper.getInstance().clearAutoLogin(cordova.getContext(), callbackContext);
        } catch (Exception e) {

            MyLogger.getInstance().e(TAG, "清除登录信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //保存自动登录信息
    private void addAutoLogin(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(masked(jsonObj)));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String autoLogin = jsonBean.getString("autoLogin");
            String rememberPwd = jsonBean.getString("rememberPwd");
            String account = jsonBean.getString(SALESACCOUNT);
            String password = jsonBean.getString(PASSWORD);
            // The test runs the other way from login's: every isMd5 value except "1" hashes the
            // password, so "0", "" and "true" all produce MD5 hex. Only "1" passes the password on
            // unchanged.
            if (!"1".equals(jsonBean.getString("isMd5"))) {
                //MD5加密
                password = new String(Hex.encodeHex(DigestUtils.md5(password)));
            }
            // autoLogin and rememberPwd are passed on as the strings the page sent; they are not
            // parsed into booleans.
            NativeHelper.getInstance().addAutoLogin(cordova.getContext(), account, password, autoLogin, rememberPwd, callbackContext);
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
            MyLogger.getInstance().i(TAG, "保存自动登录信息异常：" + e.getMessage());
        }
    }

    //添加收货地址
    private void addDeliveryAddr(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String token = jsonBean.getString(TOKEN);
            String salesmanId = jsonBean.getString(SALESMANID);
            String name = jsonBean.getString("name");
            String mobile = jsonBean.getString(MOBILE);
            String region = jsonBean.getString(REGION);
            String address = jsonBean.getString("address");
            String isDefault = jsonBean.getString("isDefault");

            // The bean is created with account and token and then filled from data. All eight keys
            // read above are required, and isDefault stays a string.
            AddDeliveryAddrReqBean addDeliveryAddrReqBean = new AddDeliveryAddrReqBean(salesAccount, token);
            addDeliveryAddrReqBean.setAddress(address);
            addDeliveryAddrReqBean.setIsDefault(isDefault);
            addDeliveryAddrReqBean.setMobile(mobile);
            addDeliveryAddrReqBean.setName(name);
            addDeliveryAddrReqBean.setRegion(region);
            addDeliveryAddrReqBean.setSalesmanId(salesmanId);

            NativeHelper.getInstance().addDeliveryAddr(cordova.getContext(), addDeliveryAddrReqBean, callbackContext);
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
            MyLogger.getInstance().i(TAG, "添加收货地址异常：" + e.getMessage());
        }
    }

    //修改收货地址
    private void modifyDeliveryAddr(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            // addrId names the address to change, and the other fields are the new values; as in
            // addDeliveryAddr, all of them are required. salesmanId is not read here.
            String addrId = jsonBean.getString("addrId");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String name = jsonBean.getString("name");
            String mobile = jsonBean.getString(MOBILE);
            String region = jsonBean.getString(REGION);
            String address = jsonBean.getString("address");
            String isDefault = jsonBean.getString("isDefault");
            String token = jsonBean.getString(TOKEN);

            ModifyDeliveryAddrReqBean modifyDeliveryAddrReqBean = new ModifyDeliveryAddrReqBean(salesAccount, token);
            modifyDeliveryAddrReqBean.setAddress(address);
            modifyDeliveryAddrReqBean.setAddrId(addrId);
            modifyDeliveryAddrReqBean.setIsDefault(isDefault);
            modifyDeliveryAddrReqBean.setMobile(mobile);
            modifyDeliveryAddrReqBean.setName(name);
            modifyDeliveryAddrReqBean.setRegion(region);

            NativeHelper.getInstance().modifyDeliveryAddr(cordova.getContext(), modifyDeliveryAddrReqBean, callbackContext);
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
            MyLogger.getInstance().i(TAG, "修改收货地址异常：" + e.getMessage());
        }
    }

    //查询收货地址
    private void queryDeliveryAddr(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String account = jsonBean.getString(SALESACCOUNT);
            String salesmanId = jsonBean.getString(SALESMANID);
            String token = jsonBean.getString(TOKEN);

            NativeHelper.getInstance().queryDeliveryAddr(cordova.getContext(), account, salesmanId, token, callbackContext);
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
            MyLogger.getInstance().i(TAG, "查询收货地址异常：" + e.getMessage());
        }
    }

    //删除收货地址
    private void deleteDeliveryAddr(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            // addrIdList is read as one string and passed on unchanged along with account and
            // token.
            String addrIdList = jsonBean.getString("addrIdList");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String token = jsonBean.getString(TOKEN);

            NativeHelper.getInstance().deleteDeliveryAddr(cordova.getContext(), addrIdList, salesAccount, token, callbackContext);
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
            MyLogger.getInstance().i(TAG, "删除收货地址异常：" + e.getMessage());
        }
    }

    //查询设备类型
    private void queryDeviceType(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String account = jsonBean.getString(SALESACCOUNT);
            String token = jsonBean.getString(TOKEN);
            // Only account and token are needed; the device types come back through NativeHelper.
            NativeHelper.getInstance().queryDeviceType(cordova.getContext(), account, token, callbackContext);
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
            MyLogger.getInstance().e(TAG, "查询设备类型异常：" + e.getMessage());
        }
    }

    /**
     * Adds an agent partner. It reads the partner's details and certificate photos from data,
     * hashes the partner's password, and sends one AddAgentPartnerReqBean to NativeHelper. The
     * partner's login name comes from the "account" key, which is separate from salesAccount;
     * salesAccount goes to the bean's constructor with the token.
     */
    private void addAgentPartner(JSONObject jsonObj, CallbackContext callbackContext) {
        // Collects one CertPhotoReqBean for each entry of certPhotoList, in array order.
        List<CertPhotoReqBean> photoReqBeans = new ArrayList<>();
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(masked(jsonObj)));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String salesmanId = jsonBean.getString(SALESMANID);
            String loginName = jsonBean.getString("account");
            String password = jsonBean.getString(PASSWORD);
            String status = jsonBean.getString(STATUS);
            String name = jsonBean.getString("name");
            String type = jsonBean.getString("type");
            String sex = jsonBean.getString("sex");
            String homeAddr = jsonBean.getString(HOMEADDR);

            String refereeMobile = jsonBean.getString(REFEREEMOBILE);
            String emergencyMobile = jsonBean.getString(EMERGENCYMOBILE);
            String certType = jsonBean.getString(CERTTYPE);
            String remark = jsonBean.getString(REMARK);
            String token = jsonBean.getString(TOKEN);
            String tel = jsonBean.getString("tel");
            String email = jsonBean.getString("email");
            String longitude = jsonBean.getString(LONGITUDE);
            String latitude = jsonBean.getString(LATITUDE);
            String businessPlace = jsonBean.getString("businessPlace");

            // The password is always hashed here, with no isMd5 switch: it becomes the lowercase
            // MD5 hex of its UTF-8 bytes, and only the hash is put on the bean.
            String passwordMd5 = new String(Hex.encodeHex(DigestUtils.md5(password)));
            // certPhotoList must be present as an array, and each entry needs name and url. An
            // empty array gives an empty photo list. A bad entry throws, and then nothing is sent.
            JSONArray photoArray = jsonBean.getJSONArray("certPhotoList");
            MyLogger.getInstance().i(TAG, "len：" + photoArray.length());
            for (int i = 0; i < photoArray.length(); i++) {
                JSONObject picJsonObj = photoArray.getJSONObject(i);
                String picName = picJsonObj.getString("name");
                String picUrl = picJsonObj.getString("url");
                CertPhotoReqBean photo = new CertPhotoReqBean(picName, picUrl);
                photoReqBeans.add(photo);
            }

            AddAgentPartnerReqBean addAgentPartnerReqBean = new AddAgentPartnerReqBean(salesAccount, token);
            addAgentPartnerReqBean.setAccount(loginName);
            addAgentPartnerReqBean.setCertPhotoList(photoReqBeans);
            addAgentPartnerReqBean.setCertType(certType);
            addAgentPartnerReqBean.setEmergencyMobile(emergencyMobile);
            addAgentPartnerReqBean.setHomeAddr(homeAddr);
            addAgentPartnerReqBean.setName(name);
            addAgentPartnerReqBean.setPassword(passwordMd5);
            addAgentPartnerReqBean.setRefereeMobile(refereeMobile);
            addAgentPartnerReqBean.setRemark(remark);
            addAgentPartnerReqBean.setSalesmanId(salesmanId);
            addAgentPartnerReqBean.setSex(sex);
            addAgentPartnerReqBean.setStatus(status);
            addAgentPartnerReqBean.setTel(tel);
            addAgentPartnerReqBean.setType(type);
            addAgentPartnerReqBean.setEmail(email);
            addAgentPartnerReqBean.setLatitude(latitude);
            addAgentPartnerReqBean.setLongitude(longitude);
            addAgentPartnerReqBean.setBusinessPlace(businessPlace);

            NativeHelper.getInstance().addAgentPartner(cordova.getContext(), addAgentPartnerReqBean, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "添加代理合伙人异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    //查询代理合伙人
    private void queryAgentPartner(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String salesmanId = jsonBean.getString(SALESMANID);
            String currPage = jsonBean.getString(CURRPAGE);
            String pageSize = jsonBean.getString(PAGESIZE);
            String token = jsonBean.getString(TOKEN);
            String name = jsonBean.getString("name");
            // NativeHelper takes name first and the token after the paging values, an order unlike
            // most calls here; currPage and pageSize go on as strings.
            NativeHelper.getInstance().queryAgentPartner(cordova.getContext(), name, salesAccount, salesmanId, currPage, pageSize, token, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询代理合伙人异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    //修改销售员默认地址
    private void modifySaleManDefaultAddr(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String salesmanId = jsonBean.getString(SALESMANID);
            String defaultAddrId = jsonBean.getString("defaultAddrId");
            String token = jsonBean.getString(TOKEN);
            // The token comes second here and defaultAddrId last. Only the address id is changed;
            // no address fields are read.
            NativeHelper.getInstance().modifySalesManDefaultAddr(cordova.getContext(), salesAccount, token, salesmanId, defaultAddrId, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "修改销售员默认地址异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }


    //用户注册
    private void addUser(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String name = jsonObj.getString("name");
            String sex = jsonObj.getString("sex");

            String longitude = jsonObj.getString(LONGITUDE);   //经度
            String latitude = jsonObj.getString(LATITUDE);  //纬度

            String mobile = jsonObj.getString(MOBILE);
            String region = jsonObj.getString(REGION);
            String homeAddr = jsonObj.getString(HOMEADDR);
            String salesAccount = jsonObj.getString(SALESACCOUNT);
            String refereeMobile = jsonObj.getString(REFEREEMOBILE);
            String emergencyMobile = jsonObj.getString(EMERGENCYMOBILE);
            String certType = jsonObj.getString(CERTTYPE);
            String certUrl = jsonObj.getString("certUrl");
            String remark = jsonObj.getString(REMARK);
            String token = jsonObj.getString(TOKEN);

            // The new user is built as a UserWaitInfo entity rather than a request bean.
            // salesAccount is stored on the entity and is also passed, with the token, as separate
            // arguments to NativeHelper.addUser.
            UserWaitInfo userWaitInfo = new UserWaitInfo();
            userWaitInfo.setLongitude(longitude);
            userWaitInfo.setLatitude(latitude);
            userWaitInfo.setMobile(mobile);
            userWaitInfo.setHomeAddr(homeAddr);
            userWaitInfo.setEmergencyMobile(emergencyMobile);
            userWaitInfo.setCertUrl(certUrl);
            userWaitInfo.setCertType(certType);
            userWaitInfo.setName(name);
            userWaitInfo.setRefereeMobile(refereeMobile);
            userWaitInfo.setRegion(region);
            userWaitInfo.setRemark(remark);
            userWaitInfo.setSex(sex);
            // A new record starts with submitStatus "0", returnCode "-1", errorMessage "user wait"
            // and the current time; these are the values the entity holds when it reaches
            // NativeHelper.
            userWaitInfo.setSubmitStatus("0");         //提交状态
            userWaitInfo.setReturnCode("-1");          //返回码
            userWaitInfo.setErrorMessage("user wait");     //错误信息
            userWaitInfo.setCreateTime(new Date());     //创建时间
            userWaitInfo.setSalesAccount(salesAccount);


            // Besides the entity, the account and token are passed; the reply is left to
            // NativeHelper.addUser.
            NativeHelper.getInstance().addUser(cordova.getContext(), salesAccount, token, userWaitInfo, callbackContext);
        } catch (Exception e) {

            MyLogger.getInstance().e(TAG, "添加用户信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //用户查询
    private void queryUser(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String userMobile = jsonBean.getString(USERMOBILE);
            String currPage = jsonBean.getString(CURRPAGE);//分页
            String pageSize = jsonBean.getString(PAGESIZE);
            String token = jsonBean.getString(TOKEN);
            // The page's key "like" supplies fuzzyFlag, passed on as a string; userMobile,
            // currPage and pageSize are strings too.
            String fuzzyFlag = jsonBean.getString("like");

            NativeHelper.getInstance().queryUser(cordova.getContext(), salesAccount, userMobile, fuzzyFlag, currPage, pageSize, token, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询用户信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //业务员添加用户充装订单信息
    private void addUserOrder(JSONObject jsonObject, CallbackContext callbackContext) {
        // Holds one UserOrderWaitInfo per entry of orderList. All of them share the customer
        // fields read from data, and they are handed over together in one call.
        List<UserOrderWaitInfo> userOrderWaitInfos = new ArrayList<>();
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String salesAccount = jsonObj.getString(SALESACCOUNT);

            String salesMobile = jsonObj.getString("salesMobile");
            String name = jsonObj.getString("name");
            String sex = jsonObj.getString("sex");

            String mobile = jsonObj.getString(MOBILE);
            String region = jsonObj.getString(REGION);
            String homeAddr = jsonObj.getString(HOMEADDR);

            String refereeMobile = jsonObj.getString(REFEREEMOBILE);
            String emergencyMobile = jsonObj.getString(EMERGENCYMOBILE);
            String certType = jsonObj.getString(CERTTYPE);
            String certUrl = jsonObj.getString("certUrl");
            String remark = jsonObj.getString(REMARK);   //备注信息
            String contractUrl = jsonObj.getString("contractUrl");

            String token = jsonObj.getString(TOKEN);
            String longitude = jsonObj.getString(LONGITUDE);
            String latitude = jsonObj.getString(LATITUDE);

            // orderList must be an array. With zero entries the loop builds nothing and
            // NativeHelper gets an empty list.
            JSONArray orderArray = jsonObj.getJSONArray("orderList");

            for (int i = 0; i < orderArray.length(); i++) {
                JSONObject orderInfoObj = orderArray.getJSONObject(i);

                // Each order gets its own code made on the device, so an orderList of three
                // entries makes three calls to getOrderIdByUUId, one per order.
                String orderCode = getOrderIdByUUId();
                // If no code is made, the whole request stops with "orderCode is null". Orders
                // built in earlier rounds are dropped and nothing is handed to NativeHelper.
                if (orderCode == null) {
                    MyLogger.getInstance().e(TAG, "订单号为空");
                    callbackContext.error("orderCode is null");
                    return;
                }
                MyLogger.getInstance().i(TAG, "订单号：" + orderCode);

                String productModel = orderInfoObj.getString(PRODUCTMODEL);
                String productSn = orderInfoObj.getString(PRODUCTSN);
                String policyCode = orderInfoObj.getString(POLICYCODE);
                String packageCode = orderInfoObj.getString(PACKAGECODE);
                String packagePriceFen = orderInfoObj.getString(PACKAGEPRICE);
                // packagePrice arrives as a whole-number string and is divided by 100 to two
                // decimals: "12345" becomes "123.45" and "5" becomes "0.05". ROUND_UNNECESSARY
                // makes a value that needs more than two decimals throw ArithmeticException, for
                // example "1.5", which would be 0.015. An empty string throws
                // NumberFormatException. Both end in callbackContext.error.
                String packagePriceYuan = new BigDecimal(packagePriceFen).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UNNECESSARY).toString();
                String discountPriceFen = orderInfoObj.getString(DISCOUNTPRICE);
                String discountPkgId = orderInfoObj.getString(DISCOUNTPKGID);

                String discountPriceYuan;
                // An empty discountPrice stores null. Any other value is converted like
                // packagePrice, for example "990" becomes "9.90".
                if ("".equals(discountPriceFen)) {
                    discountPriceYuan = null;
                } else {
                    discountPriceYuan = new BigDecimal(discountPriceFen).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UNNECESSARY).toString();
                }

                // An empty discountPkgId is stored as null in the same way.
                discountPkgId = "".equals(discountPkgId) ? null : discountPkgId;

                //优先复用本地已有的同订单号记录
                UserOrderWaitInfo userOrderWaitInfo = UserOrderWaitDbManager.queryByOrderCode(salesAccount, orderCode);
                // UserOrderWaitDbManager is asked for a stored record with this account and order
                // code. When it returns one, the setters below update that record in place;
                // otherwise a new entity is created. Fields not set below keep whatever the stored
                // record had.
                if (userOrderWaitInfo == null) {
                    userOrderWaitInfo = new UserOrderWaitInfo();
                }

                // Location, certificate, contract and contact fields are the same for every order
                // in the list; only the order code, product, policy, package and prices change
                // from entry to entry.
                userOrderWaitInfo.setLatitude(latitude);
                userOrderWaitInfo.setLongitude(longitude);

                userOrderWaitInfo.setCertType(certType);
                userOrderWaitInfo.setCertUrl(certUrl);
                userOrderWaitInfo.setContractUrl(contractUrl);
                userOrderWaitInfo.setDiscountPkgId(discountPkgId);
                userOrderWaitInfo.setDiscountPrice(discountPriceYuan);
                userOrderWaitInfo.setEmergencyMobile(emergencyMobile);

                userOrderWaitInfo.setHomeAddr(homeAddr);
                userOrderWaitInfo.setMobile(mobile);
                userOrderWaitInfo.setName(name);
                userOrderWaitInfo.setOrderCode(orderCode);
                userOrderWaitInfo.setPackageCode(packageCode);
                userOrderWaitInfo.setPackagePrice(packagePriceYuan);
                userOrderWaitInfo.setPolicyCode(policyCode);
                userOrderWaitInfo.setProductModel(productModel);
                userOrderWaitInfo.setProductSn(productSn);
                userOrderWaitInfo.setRefereeMobile(refereeMobile);
                userOrderWaitInfo.setRegion(region);
                userOrderWaitInfo.setRemark(remark);
                userOrderWaitInfo.setSalesAccount(salesAccount);
                userOrderWaitInfo.setSalesMobile(salesMobile);
                userOrderWaitInfo.setSex(sex);
                // Each record, reused or new, gets the current time as createTime. It is also
                // reset to submitStatus "0", returnCode "-1" and errorMessage "user order wait".
                userOrderWaitInfo.setCreateTime(new Date()); //创建时间
                userOrderWaitInfo.setSubmitStatus("0");        //提交状态
                userOrderWaitInfo.setReturnCode("-1");         //返回码
                userOrderWaitInfo.setErrorMessage("user order wait");    //错误信息

                userOrderWaitInfos.add(userOrderWaitInfo);
            }

            // The list goes to NativeHelper in orderList order, together with the account and
            // token; the reply is left to NativeHelper.
            NativeHelper.getInstance().addUserOrder(cordova.getContext(), salesAccount, token, userOrderWaitInfos, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "添加用户订单异常；" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //业务员查询用户订单
    private void queryUserOrder(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String currPage = jsonBean.getString(CURRPAGE);
            String pageSize = jsonBean.getString(PAGESIZE);
            String token = jsonBean.getString(TOKEN);
            String mobile = jsonBean.getString(USERMOBILE);

            // The mobile comes from the userMobile key and is passed first. queryUserOrderByMobile
            // below reads the same keys and differs only in the NativeHelper method it calls.
            NativeHelper.getInstance().queryUserOrder(cordova.getContext(), mobile, salesAccount, token, currPage, pageSize, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询用户订单异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //业务员查询（通过手机号码）用户订单
    private void queryUserOrderByMobile(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String currPage = jsonBean.getString(CURRPAGE);
            String pageSize = jsonBean.getString(PAGESIZE);
            String token = jsonBean.getString(TOKEN);
            String mobile = jsonBean.getString(USERMOBILE);

            NativeHelper.getInstance().queryUserOrderByMobile(cordova.getContext(), mobile, salesAccount, token, currPage, pageSize, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "通过手机号码查询用户订单异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //添加补货订单
    private void addReplenishOrder(JSONObject jsonObject, CallbackContext callbackContext) {
        // Holds one ReplenishProduct per entry of productList, in array order.
        List<ReplenishProduct> productInfoReqBeans = new ArrayList<>();
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String salesAccount = jsonObj.getString(SALESACCOUNT);
            // The code is made before any other field is read, so a null code ends the request
            // before the remaining fields are checked.
            String orderCode = getOrderIdByUUId();
            if (orderCode == null) {
                MyLogger.getInstance().e(TAG, "订单号为空");
                callbackContext.error("orderCode is null");
                return;
            }
            MyLogger.getInstance().i(TAG, "订单号：" + orderCode);
            String orderType = jsonObj.getString(ORDERTYPE);
            String receiverName = jsonObj.getString("receiverName");
            String deliveryAddr = jsonObj.getString("deliveryAddr");
            String mobile = jsonObj.getString(MOBILE);

            String token = jsonObj.getString(TOKEN);
            String depositFen = jsonObj.getString("deposit");
            // deposit is divided by 100 to two decimals like the prices: "5000" becomes "50.00". A
            // value that needs more decimals, or an empty string, throws and is answered with an
            // error.
            String depositYuan = new BigDecimal(depositFen).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UNNECESSARY).toString();

            JSONArray productArray = jsonObj.getJSONArray("productList");

            // An empty productList gives an empty product list. Each entry needs productModel,
            // count, packagePrice and discountPrice, and count stays a string.
            for (int i = 0; i < productArray.length(); i++) {
                JSONObject orderInfoObj = productArray.getJSONObject(i);
                String productModel = orderInfoObj.getString(PRODUCTMODEL);
                String count = orderInfoObj.getString(COUNT);

                String priceFen = orderInfoObj.getString(PACKAGEPRICE);
                String packagePriceYuan = new BigDecimal(priceFen).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UNNECESSARY).toString();

                String discountPriceFen = orderInfoObj.getString(DISCOUNTPRICE);
                // An empty discountPrice becomes null; otherwise it is converted like
                // packagePrice, for example "250" gives "2.50".
                String discountPriceYuan = "".equals(discountPriceFen) ?
                        null : new BigDecimal(discountPriceFen).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UNNECESSARY).toString();

                ReplenishProduct product = new ReplenishProduct(productModel, count, packagePriceYuan, discountPriceYuan);

                productInfoReqBeans.add(product);
            }

            // The bean carries the code made above, so each addReplenishOrder call submits its
            // order under a newly made device code.
            SubmitReplenishOrderReqBean submitReplenishOrderReqBean = new SubmitReplenishOrderReqBean(salesAccount, token);
            submitReplenishOrderReqBean.setDeliveryAddr(deliveryAddr);
            submitReplenishOrderReqBean.setDeposit(depositYuan);
            submitReplenishOrderReqBean.setMobile(mobile);
            submitReplenishOrderReqBean.setOrderCode(orderCode);
            submitReplenishOrderReqBean.setOrderType(orderType);
            submitReplenishOrderReqBean.setProductList(productInfoReqBeans);
            submitReplenishOrderReqBean.setReceiverName(receiverName);


            NativeHelper.getInstance().addReplenishOrder(cordova.getContext(), submitReplenishOrderReqBean, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "添加补货订单异常: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //查询补货订单
    private void queryReplenishOrder(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String orderType = jsonBean.getString(ORDERTYPE);
            String currPage = jsonBean.getString(CURRPAGE);
            String pageSize = jsonBean.getString(PAGESIZE);
            String token = jsonBean.getString(TOKEN);

            // orderType, currPage and pageSize are passed as strings, after the account and token.
            NativeHelper.getInstance().queryReplenishOrder(cordova.getContext(), salesAccount, token, orderType, currPage, pageSize, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询补货订单异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //删除补货订单
    private void deleteReplenishOrder(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String orderCode = jsonBean.getString(ORDERCODE);
            String token = jsonBean.getString(TOKEN);

            // The order is named by orderCode alone; the reply is left to NativeHelper.
            NativeHelper.getInstance().deleteReplenishOrder(cordova.getContext(), salesAccount, token, orderCode, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "删除补货订单异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }
    //取消补货订单
    private void undoReplenishOrder(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String orderCode = jsonBean.getString(ORDERCODE);
            String token = jsonBean.getString(TOKEN);

            // Reads the same three fields as deleteReplenishOrder but calls
            // NativeHelper.undoReplenishOrder; its failure log text is the same as the delete
            // handler's.
            NativeHelper.getInstance().undoReplenishOrder(cordova.getContext(), salesAccount, token, orderCode, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "删除补货订单异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //修改补货订单
    private void modifyReplenishOrder(JSONObject jsonObject, CallbackContext callbackContext) {
        List<ReplenishProduct> productInfoReqBeans = new ArrayList<>();
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String salesAccount = jsonObj.getString(SALESACCOUNT);
            // Unlike addReplenishOrder, the order code comes from the page and is required; the
            // other fields are read and converted the same way.
            String orderCode = jsonObj.getString(ORDERCODE);
            String orderType = jsonObj.getString(ORDERTYPE);
            String receiverName = jsonObj.getString("receiverName");
            String deliveryAddr = jsonObj.getString("deliveryAddr");
            String mobile = jsonObj.getString(MOBILE);

            String token = jsonObj.getString(TOKEN);
            String depositFen = jsonObj.getString("deposit");
            // Same conversion as in addReplenishOrder: "12000" becomes "120.00".
            String depositYuan = new BigDecimal(depositFen).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UNNECESSARY).toString();

            JSONArray productArray = jsonObj.getJSONArray("productList");

            for (int i = 0; i < productArray.length(); i++) {
                JSONObject orderInfoObj = productArray.getJSONObject(i);
                String productModel = orderInfoObj.getString(PRODUCTMODEL);
                String count = orderInfoObj.getString(COUNT);

                String priceFen = orderInfoObj.getString(PACKAGEPRICE);
                String packagePriceYuan = new BigDecimal(priceFen).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UNNECESSARY).toString();

                String discountPriceFen = orderInfoObj.getString(DISCOUNTPRICE);
                String discountPriceYuan = "".equals(discountPriceFen) ?
                        null : new BigDecimal(discountPriceFen).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UNNECESSARY).toString();

                ReplenishProduct product = new ReplenishProduct(productModel, count, packagePriceYuan, discountPriceYuan);

                productInfoReqBeans.add(product);
            }

            // The full product list goes on the bean, in the order of productList, along with the
            // delivery fields and the page's order code.
            ModifyReplenishOrderReqBean modifyReplenishOrderReqBean = new ModifyReplenishOrderReqBean(salesAccount, token);
            modifyReplenishOrderReqBean.setDeliveryAddr(deliveryAddr);
            modifyReplenishOrderReqBean.setDeposit(depositYuan);
            modifyReplenishOrderReqBean.setMobile(mobile);
            modifyReplenishOrderReqBean.setOrderCode(orderCode);
            modifyReplenishOrderReqBean.setOrderType(orderType);
            modifyReplenishOrderReqBean.setProductList(productInfoReqBeans);
            modifyReplenishOrderReqBean.setReceiverName(receiverName);


            NativeHelper.getInstance().modifyReplenishOrder(cordova.getContext(), modifyReplenishOrderReqBean, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "修改补货订单异常: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //数据字典查询
    private void queryDict(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String dictType = jsonBean.getString("dictType");
            String token = jsonBean.getString(TOKEN);

            // dictType is passed between the account and the token; the dictionary content comes
            // back through NativeHelper.
            NativeHelper.getInstance().queryDict(cordova.getContext(), salesAccount, dictType, token, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询数据字典异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //确认收货
    private void confirmReceipt(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String orderCode = jsonBean.getString(ORDERCODE);
            String token = jsonBean.getString(TOKEN);

            // The order to confirm is named by orderCode only.
            NativeHelper.getInstance().confirmReceipt(cordova.getContext(), salesAccount, token, orderCode, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "确认收货异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //上传图片
    private void uploadPic(JSONObject jsonObject, CallbackContext callbackContext) {
        // Holds one Pic per entry of the pic array; each keeps its uri as sent and gets a url
        // rewritten below.
        List<Pic> picReqBeans = new ArrayList<>();

        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            // No token is read here; only salesAccount and mobile go to NativeHelper with the
            // pictures.
            String salesAccount = jsonObj.getString(SALESACCOUNT);

            String mobile = jsonObj.getString(MOBILE);
            JSONArray picArray = jsonObj.getJSONArray("pic");

            for (int i = 0; i < picArray.length(); i++) {
                Pic pic = new Pic();

                JSONObject picJsonObj = picArray.getJSONObject(i);
                String url = picJsonObj.getString("url");
                String uri = picJsonObj.getString("uri");
                pic.setUri(uri);

                if (url.startsWith("file:///")) {
                    url = Uri.decode(url);
                    url = url.substring(7);
                    pic.setUrl(url);
                } else if (url.startsWith("content://")) {
                    url = Uri.decode(url);
                    url = url.substring(9);
                    pic.setUrl(url);
                } else {
                    // Any other url, such as a plain path, is stored unchanged and is not decoded.
                    pic.setUrl(url);
                }

                picReqBeans.add(pic);
            }

            // The list keeps the order of the pic array.
            NativeHelper.getInstance().uploadPic(cordova.getContext(), salesAccount, mobile, picReqBeans, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "上传照片异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //app升级信息获取
    private void appUpgrade(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String account = jsonObj.getString(SALESACCOUNT);
            String token = jsonObj.getString(TOKEN);
            String release = jsonObj.getString("release");
            String deviceName = jsonObj.getString("name");
            String isShow = jsonObj.getString("isShow");

            // Only the exact string "false" skips the lookup. Any other value calls
            // NativeHelper.appUpgrade with Boolean.parseBoolean(isShow), which is true only for
            // "true" in any letter case. So "yes" or "1" still call appUpgrade, but with false.
            if (!"false".equals(isShow)) {
                //true时显示
                NativeHelper.getInstance().appUpgrade(cordova.getActivity(), cordova.getContext(), account, token, release, deviceName, Boolean.parseBoolean(isShow), callbackContext);
            } else {
                // With isShow "false" the page gets an immediate success reply of returnCode "0"
                // and errorMessage SUCCESS, and no upgrade lookup is made.
                JSONObject successJs = new JSONObject();
                successJs.put(RETURNCODE, "0");
                successJs.put(ERRORMESSAGE, SUCCESS);
                callbackContext.success(successJs);
            }
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "升级信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //修改密码
    private void changePwd(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(masked(jsonObject)));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String salesAccount = jsonObj.getString(SALESACCOUNT);
            String oldPwd = jsonObj.getString("oldPwd");
            String newPwd = jsonObj.getString("newPwd");
            String token = jsonObj.getString(TOKEN);
            //MD5加密
            oldPwd = new String(Hex.encodeHex(DigestUtils.md5(oldPwd)));
            // Both passwords are always hashed to lowercase MD5 hex before they are sent; there is
            // no isMd5 switch as in login.
            newPwd = new String(Hex.encodeHex(DigestUtils.md5(newPwd)));

            NativeHelper.getInstance().changePwd(cordova.getContext(), salesAccount, token, oldPwd, newPwd, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "修改密码异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //开始记录日志
    private void startReporterLogger(JSONObject jsonObject,CallbackContext callbackContext) {
        try {
            // The report logger is started before anything is logged or replied. The reply is
            // returnCode "0" with SUCCESS unless building it throws.
            JSONObject returnObj = new JSONObject();
            NativeHelper.getInstance().startReportLogger();

            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            returnObj.put(RETURNCODE, "0");
            returnObj.put(ERRORMESSAGE, SUCCESS);
            callbackContext.success(returnObj);
        } catch (JSONException e) {
            // Only JSONException is caught here; other exceptions from startReportLogger reach the
            // catch in doNativeCall.
            callbackContext.error(e.getMessage());
        }
    }

    //停止记录日志
    private void stopReporterLogger(JSONObject jsonObject,CallbackContext callbackContext) {
        try {
            JSONObject returnObj = new JSONObject();
            // Mirrors startReporterLogger: it stops the report logger and answers success the same
            // way.
            NativeHelper.getInstance().stopReportLogger();

            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            returnObj.put(RETURNCODE, "0");
            returnObj.put(ERRORMESSAGE, SUCCESS);
            callbackContext.success(returnObj);
        } catch (JSONException e) {
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 配置服务地址
     * @param jsonObject
     * @param callbackContext
     */
    private void setServiceUrl(JSONObject jsonObject,CallbackContext callbackContext) {
        // Reads three service urls from data and stores each one through NativeHelper; the reply
        // is built here, not by NativeHelper.
        JSONObject returnObj = new JSONObject();

        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject data = jsonObject.getJSONObject("data");
            // All three keys are required. Because the reads come before the setters, nothing is
            // stored if any key is missing. The key read here is csOsdUrl, while
            // queryDefaultServerAddr replies with csosdUrl.
            String aaaUrl = data.getString("aaaUrl");
            String csOsdUrl = data.getString("csOsdUrl");
            String loggerUrl = data.getString("loggerUrl");

            NativeHelper.getInstance().setAAAUrl(cordova.getContext(), aaaUrl);
            NativeHelper.getInstance().setCsOsdUrl(cordova.getContext(),csOsdUrl);
            NativeHelper.getInstance().setLoggerUrl(cordova.getContext(),loggerUrl);
            // Success is sent after all three setters return. An exception other than
            // JSONException from them goes to the catch in doNativeCall.
            returnObj.put(RETURNCODE, "0");
            returnObj.put(ERRORMESSAGE, SUCCESS);
            callbackContext.success(returnObj);
        } catch (JSONException e) {
            callbackContext.error(e.getMessage());
        }
    }

    //销售员查询净佣金
    private void queryOrderCountCommission(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            // The page's key is salesId, and its value is passed as the salesman id.
            String salesmanId = jsonBean.getString(SALESID);
            String startTime = jsonBean.getString(STARTTIME);
            String token = jsonBean.getString(TOKEN);

            NativeHelper.getInstance().queryOrderCountCommission(cordova.getContext(), salesAccount, token, salesmanId, startTime, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().i(TAG, "查询佣金异常 " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * Reads the same keys as queryOrderCountCommission, except that endTime takes the place of
     * startTime, and calls NativeHelper.applyCommission.
     */
    private void applyCommission(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String salesmanId = jsonBean.getString(SALESID);
            String endTime = jsonBean.getString("endTime");
            String token = jsonBean.getString(TOKEN);

            NativeHelper.getInstance().applyCommission(cordova.getContext(), salesAccount, token, salesmanId, endTime, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().i(TAG, "查询佣金异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * The lookup uses productModel only, with the account and token; the reply is left to
     * NativeHelper.queryLowestPackage.
     */
    private void queryLowestPackage(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String token = jsonBean.getString(TOKEN);
            String productModel = jsonBean.getString(PRODUCTMODEL);

            NativeHelper.getInstance().queryLowestPackage(cordova.getContext(), salesAccount, token, productModel, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().i(TAG, "查询最低套餐信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }



    //销售员查询佣金历史记录
    private void queryCommissionHistory(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String startTime = jsonBean.getString(STARTTIME);
            String salesmanId = jsonBean.getString(SALESID);
            String currPage = jsonBean.getString(CURRPAGE);
            String pageSize = jsonBean.getString(PAGESIZE);
            String token = jsonBean.getString(TOKEN);

            // startTime, salesId, currPage and pageSize are all strings; the value of salesId is
            // passed as the salesman id, in the order shown.
            NativeHelper.getInstance().queryCommissionHistory(cordova.getContext(), salesAccount, token, salesmanId, startTime, currPage, pageSize, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().i(TAG, "查询佣金异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //启动扫描
    private void startScan(JSONObject jsonObject,CallbackContext callbackContext){
        // startScan, startMaps and stopScan have no try block, so any exception here reaches the
        // catch in doNativeCall, which answers with callbackContext.error. No data fields are
        // read; the scan result is left to NativeHelper, which gets the Activity.
        MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
        NativeHelper.getInstance().startScan(cordova.getActivity(),callbackContext);
    }

    //启动定位
    private void startMaps(JSONObject jsonObject,CallbackContext callbackContext) {
        MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
        // Like startScan, it passes the Activity and leaves the reply to NativeHelper.
        NativeHelper.getInstance().startMaps(cordova.getActivity(), callbackContext);
    }

    //停止扫描
    private void stopScan(JSONObject jsonObject, CallbackContext callbackContext) {
        MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
        // Stops the scan and answers with the plain string "stopSuccess" instead of the returnCode
        // object used elsewhere.
        NativeHelper.getInstance().stopScan();
        callbackContext.success("stopSuccess");
    }

    //发送短信
    private void startSendSms(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject data = jsonObject.getJSONObject("data");

            String mobile = data.getString(MOBILE);
            String msg = data.getString("msg");
            MyLogger.getInstance().i(TAG, "mobile: " + mobile);
            // The reply is sent as soon as startSendSms returns and has no payload, so it carries
            // no sending result.
            NativeHelper.getInstance().startSendSms(cordova.getContext(), cordova.getActivity(), mobile, msg);
            callbackContext.success();
        } catch (JSONException e) {
            MyLogger.getInstance().e(TAG, "发送短信失败: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //同步
    private void sync(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject returnJson = new JSONObject();

            JSONObject json = jsonObject.getJSONObject("data");
            String salesAccount = json.getString(SALESACCOUNT);
            String token = json.getString(TOKEN);
            String salesId = json.getString(SALESID);
            String time = json.getString(STARTTIME);

            // The CallbackContext is passed to NativeHelper.sync, and then this method sends its
            // own success reply right after that call returns, with returnCode "0" and SUCCESS.
            NativeHelper.getInstance().sync(cordova.getContext(), salesAccount, token, salesId, time,callbackContext);

            returnJson.put(RETURNCODE, "0");
            returnJson.put(ERRORMESSAGE, SUCCESS);

            callbackContext.success(returnJson);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "同步异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //查询消息信息
    private void queryHints(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonBean = jsonObject.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String status = jsonBean.getString(STATUS);
            //空字符串按null传递
            String mobile = jsonBean.getString(MOBILE);
            // An empty mobile is passed as null, the way queryStock treats productSn; status stays
            // a string. No token is read, so the call goes out with the account, status and mobile
            // only.
            mobile = "".equals(mobile) ? null : mobile;

            NativeHelper.getInstance().queryHints(cordova.getContext(), salesAccount, status, mobile, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询消息信息异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    //是否有新消息提醒
    private void haveNewHints(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            JSONObject jsonBean = jsonObj.getJSONObject("data");
            String salesAccount = jsonBean.getString(SALESACCOUNT);
            String token = jsonBean.getString(TOKEN);
            // Only the account and token are read; NativeHelper answers whether there are new
            // hints.
            NativeHelper.getInstance().haveNewHints(cordova.getContext(), salesAccount, token, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询消息信息异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    //是否已读信息
    private void haveReadHints(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            // Reads nothing from data; NativeHelper gets only the context and the callback.
            NativeHelper.getInstance().haveReadHints(cordova.getContext(), callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "设置已读信息异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    //查询网络状态信息
    private void getNetworkStatus(JSONObject jsonObj, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            // Reads nothing from data; the network status comes back through NativeHelper.
            NativeHelper.getInstance().getNetworkStatus(cordova.getContext(), callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "获取网络状态异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    //以10000~99999之间的随机数为种子生成订单号
    private String getOrderIdByUUId() {
        // Math.random() lies in [0, 1), so Math.random() * 9 + 1 lies in [1, 10), and times 10000
        // it lies in [10000, 100000). The cast drops the fraction, giving 10000 to 99999. For
        // example, 0.5 gives 5.5 * 10000 = 55000.
        int prefixNumber = (int) ((Math.random() * 9 + 1) * 10000);

        String prefix = String.valueOf(prefixNumber);
        // The five-digit prefix is turned into a string and NativeHelper builds the code from it;
        // callers treat a null result as failure and stop.
        return NativeHelper.getInstance().getOrderIdByUUId(prefix);
    }

    //在线申请缴费
    private void submitOnlineLipaPay(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String orderCode = jsonObj.getString(ORDERCODE);
            String packageCode = jsonObj.getString(PACKAGECODE);
            String productSn = jsonObj.getString(PRODUCTSN);
            String email = jsonObj.getString("email");
            String payCode = jsonObj.getString("payCode");
            // An empty packageCode or productSn is replaced by a single space, not by null as in
            // queryStock and queryHints.
            packageCode = "".equals(packageCode) ? " " : packageCode;
            productSn = "".equals(productSn) ? " " : productSn;
            String priceFen = jsonObj.getString("amount");
            String payType = jsonObj.getString("payType");
            String addFlag = jsonObj.getString("addFlag");
            String sourceType = jsonObj.getString("sourceType");
            String account = jsonObj.getString(SALESACCOUNT);
            String token = jsonObj.getString(TOKEN);
            String channel = jsonObj.getString("channel");

            // When addFlag is "1", the payCode sent by the page is replaced by a new random UUID
            // with its dashes removed and letters upper-cased, 32 characters long. payCode must
            // still be present in data, because it is read before this test.
            if ("1".equals(addFlag)) {
                payCode = UUID.randomUUID().toString().replaceAll("-","").toUpperCase();
            }

            SubmitOnlineLipaPayReqBean reqBean = new SubmitOnlineLipaPayReqBean();
            // amount is converted from the page's whole-number string by dividing by 100 to two
            // decimals: "10050" becomes "100.50". A value that needs more decimals, or "", throws
            // and is answered with an error.
            String priceYuan = new BigDecimal(priceFen).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UNNECESSARY).toString();
            reqBean.setAmount(priceYuan); //元
            reqBean.setOrderCode(orderCode);
            reqBean.setPackageCode(packageCode);
            reqBean.setPayType(payType);
            reqBean.setProductSn(productSn);
            reqBean.setSourceType(sourceType);
            reqBean.setSalesAccount(account);
            reqBean.setToken(token);
            reqBean.setEmail(email);
            reqBean.setPayCode(payCode);
            reqBean.setAddFlag(addFlag);
            reqBean.setChannel(channel);
            NativeHelper.getInstance().submitOnlineLipaPay(cordova.getContext(), reqBean, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "提交在线支付异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }


    /**
     * Asks for the result of a payment named by merchantOrderNo. The bean gets the number, account
     * and token, and NativeHelper.getLipaPayResult gives the reply.
     */
    private void getLipaPayResult(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String merchantOrderNo = jsonObj.getString("merchantOrderNo");
            String account = jsonObj.getString(SALESACCOUNT);
            String token = jsonObj.getString(TOKEN);

            QueryLipaPayResultReqBean reqBean = new QueryLipaPayResultReqBean();
            reqBean.setMerchantOrderNo(merchantOrderNo);
            reqBean.setSalesAccount(account);
            reqBean.setToken(token);
            NativeHelper.getInstance().getLipaPayResult(cordova.getContext(), reqBean, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询支付结果异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //查询政策套餐
    private void queryPolicyPackage(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String policyCode = jsonObj.getString(POLICYCODE);
            String packageCode =jsonObj.getString(PACKAGECODE);
            String account = jsonObj.getString(SALESACCOUNT);
            String token = jsonObj.getString(TOKEN);

            // packageType is not put on the request bean; it is passed to NativeHelper as a
            // separate argument.
            String packageType = jsonObj.getString("packageType");

            QueryPolicyPackageReqBean reqBean = new QueryPolicyPackageReqBean();
            reqBean.setPolicyCode(policyCode);
            reqBean.setSalesAccount(account);
            reqBean.setToken(token);
            reqBean.setPackageCode(packageCode);

            NativeHelper.getInstance().queryPolicyPackage(cordova.getContext(), reqBean, packageType,callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询支付结果异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    //开启日志调试模式
    private void enableAppLogcatDebug(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            // Reads nothing from data. The catch below only logs: this method sends no error to
            // the callback, and any reply comes from NativeHelper.
            NativeHelper.getInstance().enableAppLogcatDebug(cordova.getContext(), callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "开启调试模式异常：" + e.getMessage());
        }
    }

    //开启弹窗调试模式
    private void enableAppDialogDebug(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            // Same as enableAppLogcatDebug, but for dialog debugging: nothing is read, and an
            // exception is only logged.
            NativeHelper.getInstance().enableAppDialogDebug(cordova.getContext(), callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "开启调试模式异常：" + e.getMessage());
        }
    }

    //删除用户
    private void deleteUser(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String mobile = jsonObj.getString(MOBILE);
            String salesAccount = jsonObj.getString(SALESACCOUNT);
            String token = jsonObj.getString(TOKEN);

            // Reached by type "user/delete"; it removes the user through NativeHelper.deleteUser
            // with the mobile, account and token. Type "deleteUser" goes to deleteLocalUser
            // instead.
            NativeHelper.getInstance().deleteUser(cordova.getContext(), mobile, salesAccount, token, callbackContext);

        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "删除用户异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    //获取订单号列表
    private void getOrderCode(JSONObject jsonObject, CallbackContext callbackContext) {
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            String count = jsonObj.getString(COUNT);
            String salesAccount = jsonObj.getString(SALESACCOUNT);
            String token = jsonObj.getString(TOKEN);

            // count is passed as the string the page sent. The order codes in the reply come from
            // NativeHelper, unlike getOrderIdByUUId, which makes codes on the device.
            NativeHelper.getInstance().getOrderCode(cordova.getContext(), salesAccount, token, count, callbackContext);

        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "获取订单号异常：" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 删除本地用户
     * @param jsonObject
     * @param callbackContext
     */
    private void deleteLocalUser(JSONObject jsonObject, CallbackContext callbackContext){
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");

            String salesAccount = jsonObj.getString(SALESACCOUNT);
            String token = jsonObj.getString(TOKEN);
            String mobile = jsonObj.getString(MOBILE);
            // Reached by type "deleteUser"; the user is named by mobile and the call goes to
            // NativeHelper.deleteLocalUser with the account and token.
            NativeHelper.getInstance().deleteLocalUser(cordova.getContext(), salesAccount, token, mobile, callbackContext);

        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "删除本地用户信息异常；" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 删除本地用户订单
     * @param jsonObject
     * @param callbackContext
     */
    private void deleteLocalUserOrder(JSONObject jsonObject, CallbackContext callbackContext){
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");

            String salesAccount = jsonObj.getString(SALESACCOUNT);
            String token = jsonObj.getString(TOKEN);
            String orderCode = jsonObj.getString(ORDERCODE);
            // Reached by type "deleteUserOrder"; the order is named by orderCode.
            NativeHelper.getInstance().deleteLocalUserOrder(cordova.getContext(), salesAccount, token, orderCode, callbackContext);

        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "删除本地订单信息异常；" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 删除本地图片
     * @param jsonObject
     * @param callbackContext
     */
    private void deleteLocalPic(JSONObject jsonObject, CallbackContext callbackContext){
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject jsonObj = jsonObject.getJSONObject("data");

            String salesAccount = jsonObj.getString(SALESACCOUNT);
            String token = jsonObj.getString(TOKEN);
            // The picture is named by the value of the "uri" key, the same key that uploadPic
            // reads into Pic.setUri.
            String uri = jsonObj.getString("uri");
            NativeHelper.getInstance().deleteLocalPic(cordova.getContext(), salesAccount, token, uri, callbackContext);

        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "删除本地图片信息异常；" + e.getMessage());

            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 查询默认地址
     * @param jsonObject
     * @param callbackContext
     */
    private void queryDefaultServerAddr(JSONObject jsonObject,CallbackContext callbackContext){
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            // Builds the reply here from Config's getters, with returnCode "0" and SUCCESS,
            // without asking NativeHelper; the reply is logged before it is sent.
            JSONObject jsonObj = new JSONObject();

            jsonObj.put(RETURNCODE,"0");
            jsonObj.put(ERRORMESSAGE,SUCCESS);
            jsonObj.put("aaaUrl", Config.getAaaUrl());
            // The reply key is spelled csosdUrl, while setServiceUrl reads csOsdUrl, so the page
            // must use each spelling where it applies.
            jsonObj.put("csosdUrl",Config.getCsosdUrl());
            jsonObj.put("loggerUrl",Config.getLoggerUrl());

            MyLogger.getInstance().i(TAG,"查询默认地址返回JS："  + new GsonBuilder().serializeNulls().create().toJson(jsonObj));
            callbackContext.success(jsonObj);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询默认地址异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 通过账户查询
     * @param jsonObject
     * @param callbackContext
     */
    private void querySalesManByAccount(JSONObject jsonObject, CallbackContext callbackContext){
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject data = jsonObject.getJSONObject("data");

            String token = data.getString(TOKEN);
            String salesAccount = data.getString(SALESACCOUNT);
            // salesAccount and token come from the caller as in every request, while account is
            // the account being looked up and is passed last.
            String account = data.getString("account");

            NativeHelper.getInstance().querySalesManByAccount(cordova.getContext(), salesAccount, token, account, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询业务员信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 充值记录查询
     * @param jsonObject
     * @param callbackContext
     */
    private void queryRechargeRecord(JSONObject jsonObject, CallbackContext callbackContext){
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject data = jsonObject.getJSONObject("data");

            String salesAccount = data.getString(SALESACCOUNT);
            String token = data.getString(TOKEN);
            String currPage = data.getString(CURRPAGE);
            String pageSize = data.getString(PAGESIZE);
            String userMobile = data.getString(USERMOBILE);

            // The query fields go on a QueryRechargeRecordReqBean instead of separate arguments;
            // currPage and pageSize stay strings.
            QueryRechargeRecordReqBean reqBean = new QueryRechargeRecordReqBean();
            reqBean.setSalesAccount(salesAccount);
            reqBean.setToken(token);
            reqBean.setCurrPage(currPage);
            reqBean.setPageSize(pageSize);
            reqBean.setUserMobile(userMobile);

            NativeHelper.getInstance().queryRechargeRecord(cordova.getContext(), reqBean, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询充值记录异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 查询订单对应充值记录
     * @param jsonObject
     * @param callbackContext
     */
    private void queryStageRecordByOrder(JSONObject jsonObject, CallbackContext callbackContext){
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject data = jsonObject.getJSONObject("data");

            String salesAccount = data.getString(SALESACCOUNT);
            String token = data.getString(TOKEN);
            String currPage = data.getString(CURRPAGE);
            String pageSize = data.getString(PAGESIZE);
            String orderCode = data.getString(ORDERCODE);

            // Same shape as queryRechargeRecord, with orderCode in place of userMobile.
            QueryStageRecordByOrderReqBean reqBean = new QueryStageRecordByOrderReqBean();
            reqBean.setSalesAccount(salesAccount);
            reqBean.setToken(token);
            reqBean.setCurrPage(currPage);
            reqBean.setPageSize(pageSize);
            reqBean.setOrderCode(orderCode);

            NativeHelper.getInstance().queryStageRecordByOrder(cordova.getContext(), reqBean, callbackContext);

        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询订单充值记录异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 取消用户订单
     * @param jsonObject
     * @param callbackContext
     */
    private void cancelUserOrder(JSONObject jsonObject, CallbackContext callbackContext){
        try {
            MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
            JSONObject data = jsonObject.getJSONObject("data");

            String salesAccount = data.getString(SALESACCOUNT);
            String token = data.getString(TOKEN);
            String orderCode = data.getString(ORDERCODE);

            // The order is named by orderCode alone; the reply is left to
            // NativeHelper.cancelUserOrder.
            NativeHelper.getInstance().cancelUserOrder(cordova.getContext(), salesAccount, token, orderCode, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "取消用户订单异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 获取发布时间
     * @param jsonObject
     * @param callbackContext
     */
    private void getBuildTime(JSONObject jsonObject, CallbackContext callbackContext){
        // The logging step sits outside the try, so an exception there reaches the catch in
        // doNativeCall.
        MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
        JSONObject json = new JSONObject();
        try {
            json.put(RETURNCODE,"0");
            json.put(ERRORMESSAGE,SUCCESS);

            // The release time is a fixed string in the code, returned as releaseTime with
            // returnCode "0"; it changes only if this line is edited.
            json.put("releaseTime","2018/08/25 14:38:09");

            callbackContext.success(json);
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 根据手机号码查询用户信息
     * @param jsonObject
     * @param callbackContext
     */
    private void queryUserByMobile(JSONObject jsonObject, CallbackContext callbackContext){
        // As in getBuildTime, the logging step runs before the try.
        MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));

        try {
            JSONObject data = jsonObject.getJSONObject("data");

            String salesAccount = data.getString(SALESACCOUNT);
            String token = data.getString(TOKEN);
            String userMobile = data.getString(USERMOBILE);

            // The mobile to look up comes from the userMobile key and goes on the bean with the
            // account and token.
            QueryUserByMobileReqBean reqBean = new QueryUserByMobileReqBean();
            reqBean.setUserMobile(userMobile);
            reqBean.setSalesAccount(salesAccount);
            reqBean.setToken(token);

            NativeHelper.getInstance().queryUserByMobile(cordova.getContext(), reqBean, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询用户异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

   /*
    修改用户信息
     */
    private void modifyUser(JSONObject jsonObject, CallbackContext callbackContext){
     try {
         MyLogger.getInstance().i(TAG, PARAMETER + new GsonBuilder().serializeNulls().create().toJson(jsonObject));
         JSONObject jsonObj = jsonObject.getJSONObject("data");
         String name = jsonObj.getString("name");
         String sex = jsonObj.getString("sex");

         String longitude = jsonObj.getString(LONGITUDE);   //经度
         String latitude = jsonObj.getString(LATITUDE);  //纬度

         String mobile = jsonObj.getString(MOBILE);
         String region = jsonObj.getString(REGION);
         String homeAddr = jsonObj.getString(HOMEADDR);
         String salesAccount = jsonObj.getString(SALESACCOUNT);
         String refereeMobile = jsonObj.getString(REFEREEMOBILE);
         String emergencyMobile = jsonObj.getString(EMERGENCYMOBILE);
         String certType = jsonObj.getString(CERTTYPE);
         String certUrl = jsonObj.getString("certUrl");
         String remark = jsonObj.getString(REMARK);
         String token = jsonObj.getString(TOKEN);
         // userId picks the user to change, and every other key is a new value; all fifteen keys
         // read here are required.
         String userId = jsonObj.getString("userId");

         // Unlike addUser, which builds a UserWaitInfo with status fields, this puts the changes
         // on a ModifyUserReqBean that also carries the account and token. The reply is left to
         // NativeHelper.modifyUser.
         ModifyUserReqBean modifyUserReqBean = new ModifyUserReqBean();
         modifyUserReqBean.setCertType(certType);
         modifyUserReqBean.setCertUrl(certUrl);
         modifyUserReqBean.setEmergencyMobile(emergencyMobile);
         modifyUserReqBean.setHomeAddr(homeAddr);
         modifyUserReqBean.setLatitude(latitude);
         modifyUserReqBean.setLongitude(longitude);
         modifyUserReqBean.setMobile(mobile);
         modifyUserReqBean.setName(name);
         modifyUserReqBean.setRefereeMobile(refereeMobile);
         modifyUserReqBean.setRegion(region);
         modifyUserReqBean.setRemark(remark);
         modifyUserReqBean.setSex(sex);
         modifyUserReqBean.setUserId(userId);
         modifyUserReqBean.setSalesAccount(salesAccount);
         modifyUserReqBean.setToken(token);

         NativeHelper.getInstance().modifyUser(cordova.getContext(), modifyUserReqBean, callbackContext);
     }catch (Exception e){
         MyLogger.getInstance().e(TAG, "修改用户信息异常：" + e.getMessage());
         callbackContext.error(e.getMessage());
     }
    }

}
