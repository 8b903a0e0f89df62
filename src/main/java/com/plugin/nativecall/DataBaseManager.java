/*
 * Serves the JavaScript side of a Cordova plugin from per-account local tables and keeps those
 * tables in step with a remote service reached through PowerCloudHelper. Local query methods read
 * the tables, multiply money fields by 100, serialize the reply with a null-keeping Gson and pass
 * a JSONObject to the CallbackContext. Download methods subscribe to RxJava observables and, when
 * the reply's returnCode is "0", wipe and refill the account's rows while holding the singleton's
 * monitor. Upload methods gather wait rows in status "0" or "2", set status "3", send one batch
 * and write "1", "2" or "0" back from the outcome, while a Handler repeats the upload and an
 * upgrade check on timers.
 */
package com.plugin.nativecall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.plugin.Config;
import com.plugin.presenter.db.database.AccountDbManager;
import com.plugin.presenter.db.database.CommissionDbManager;
import com.plugin.presenter.db.database.PicDbManager;
import com.plugin.presenter.db.database.ReplenishDbManager;
import com.plugin.presenter.db.database.ReplenishDetailsDbManager;
import com.plugin.presenter.db.database.ReplenishItemDbManager;
import com.plugin.presenter.db.database.StockDbManager;
import com.plugin.presenter.db.database.UserLocalDbManager;
import com.plugin.presenter.db.database.UserOrderLocalDbManager;
import com.plugin.presenter.db.database.UserOrderWaitDbManager;
import com.plugin.presenter.db.database.UserWaitDbManager;
import com.plugin.presenter.db.entity.AccountInfo;
import com.plugin.presenter.db.entity.CommissionInfo;
import com.plugin.presenter.db.entity.PicInfo;
import com.plugin.presenter.db.entity.ReplenishDetails;
import com.plugin.presenter.db.entity.ReplenishInfo;
import com.plugin.presenter.db.entity.ReplenishItem;
import com.plugin.presenter.db.entity.StockInfo;
import com.plugin.presenter.db.entity.UserLocalInfo;
import com.plugin.presenter.db.entity.UserOrderLocalInfo;
import com.plugin.presenter.db.entity.UserOrderWaitInfo;
import com.plugin.presenter.db.entity.UserWaitInfo;
import com.plugin.presenter.model.entity.request.AddUserOrderListReqBean;
import com.plugin.presenter.model.entity.request.BatchRegisterUserReqBean;
import com.plugin.presenter.model.entity.request.Pic;
import com.plugin.presenter.model.entity.request.RegisterUserReqBean;
import com.plugin.presenter.model.entity.response.LocalUserOrderResBean;
import com.plugin.presenter.model.entity.response.QueryCommissionResBean;
import com.plugin.presenter.model.entity.response.QueryOrderResBean;
import com.plugin.presenter.model.entity.response.QueryReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.QueryStockResBean;
import com.plugin.presenter.model.entity.response.QueryUserResBean;
import com.plugin.presenter.model.entity.response.RegisterUserResBean;
import com.plugin.presenter.model.entity.response.SubmitOrderResBean;
import com.plugin.presenter.model.module.PowerCloudHelper;
import com.plugin.presenter.monitor.QueryDataListen;
import com.plugin.presenter.token.TokenMgr;
import com.plugin.presenter.upload.Upload;
import com.plugin.presenter.utils.MyDialog;
import com.plugin.presenter.utils.MyLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * The only shared state is the Handler and its two runnables. Every table-refresh method locks
 * this one instance, so one download's delete-and-insert of an account's rows cannot interleave
 * with another refresh running on a different thread.
 */
public class DataBaseManager {

    /**
     * Single shared instance. The runnables set by the monitor methods capture the Context and
     * Activity passed to them, and those objects stay reachable for as long as this static field
     * holds the instance and the Handler holds the pending posts.
     */
    @SuppressLint("StaticFieldLeak")
    private static DataBaseManager instance;
    /**
     * Log tag passed to every MyLogger call in this class.
     */
    private static final String TAG = "DataBaseManager";
    /**
     * Keys and success text for the small hand-built replies of addUser, addPic and
     * fillUserOrderWaitInfo; their returnCode "0" matches the code the Gson-built replies set on
     * success, so the JS side can check both kinds the same way.
     */
    private static final String RETURNCODE = "returnCode";
    private static final String ERRORMESSAGE = "errorMessage";
    private static final String SUCCESS = "SUCCESS";

    /**
     * Creates the instance on first use without locking. Creating it also runs the field
     * initializer new Handler(), which binds to the Looper of the calling thread and throws if
     * that thread has none, so the first call must come from a thread with a Looper, such as the
     * main thread.
     */
    public static DataBaseManager getInstance() {
        if (instance == null) {
            instance = new DataBaseManager();
        }
        return instance;
    }

    /**
     * 添加用户
     */
    void addUser(UserWaitInfo userWaitInfo, CallbackContext callbackContext) {
        // The success reply is built first but sent only after the lookup and insert return; an
        // exception from either skips the success call, is logged, and its message goes to
        // callbackContext.error instead.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(RETURNCODE, "0");
            jsonObject.put(ERRORMESSAGE, SUCCESS);
            // Looks for an earlier wait row with the same sales account and mobile; if one exists
            // its id is copied onto the incoming record, so the insert carries that row's id
            // instead of a fresh one.
            UserWaitInfo waitInfo = UserWaitDbManager.queryUserByMobile(userWaitInfo.getSalesAccount(), userWaitInfo.getMobile());
            if (waitInfo != null) {
                userWaitInfo.setId(waitInfo.getId());
            }
            UserWaitDbManager.insert(userWaitInfo);
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "添加用户信息到本地异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 查询用户
     * @param queryMobile
     * @param fuzzyFlag
     * @param pageIndex
     * @param pageSize
     * @param callbackContext
     */
    void queryUser(String salesAccount, String queryMobile, String fuzzyFlag,
                   String pageIndex, String pageSize, CallbackContext callbackContext) {
        // Answers the JS user query from the local user table: either a mobile search or a plain
        // page of rows, both mapped through fillUserResInfo and returned as one JSON object.
        try {
            QueryUserResBean queryUserResBean = new QueryUserResBean();
            queryUserResBean.setReturnCode("0");
            queryUserResBean.setErrorMessage(SUCCESS);
            // totalSize counts every stored user of the account, whatever the search or paging
            // below returns. With 40 stored users and a search that matches 2, the reply carries
            // totalSize 40 and a list of 2.
            List<UserLocalInfo> userLocalInfoList = UserLocalDbManager.queryUser(salesAccount);
            if (userLocalInfoList != null) {
                queryUserResBean.setTotalSize(userLocalInfoList.size());
            } else {
                queryUserResBean.setTotalSize(0);
            }
            // Only an exactly empty string takes the paging branch; a null queryMobile fails the
            // equals check and is passed on as the search value.
            if (!"".equals(queryMobile)) {
                List<UserLocalInfo> resultUserList = new ArrayList<>();
                List<UserLocalInfo> userList = null;
                // Only the exact value "1" selects the like-style search; any other value, null
                // included, selects the exact-match query.
                if ("1".equals(fuzzyFlag)) {
                    userList = UserLocalDbManager.queryUserLike(salesAccount, queryMobile);
                } else {
                    userList = UserLocalDbManager.queryUser(salesAccount, queryMobile);
                }
                // The found rows are copied one by one into resultUserList, logging each mobile; a
                // null or empty search result leaves that list empty.
                if (userList != null && !userList.isEmpty()) {
                    for (UserLocalInfo userLocalInfo : userList) {
                        MyLogger.getInstance().i(TAG, "mobile: " + userLocalInfo.getMobile());
                        resultUserList.add(userLocalInfo);
                    }
                }
                // Called even when nothing matched, so the search branch always sets a user list
                // on the reply, possibly an empty one.
                fillUserResInfo(queryUserResBean, resultUserList);
            } else {
                List<UserLocalInfo> userList = null;
                // Both fields empty means offset 0 and limit 1000. Otherwise both are parsed, so
                // one empty and one numeric field throws NumberFormatException, which the catch
                // turns into an error callback.
                if ("".equals(pageIndex) && "".equals(pageSize)) {
                    userList = UserLocalDbManager.queryUser(salesAccount, 0, 1000);
                } else {
                    // The offset is the index minus one, clamped at zero: "1" gives 0, "3" gives
                    // 2, and "0" or a negative index gives 0; this value goes to queryUser as the
                    // offset.
                    int offset = Integer.parseInt(pageIndex) - 1;
                    if (offset < 0) {
                        offset = 0;
                    }
                    int limit = Integer.parseInt(pageSize);
                    userList = UserLocalDbManager.queryUser(salesAccount, offset, limit);
                }
                // When the page is empty the user list is not set here, unlike the search branch,
                // which always sets one.
                if (userList != null && !userList.isEmpty()) {
                    fillUserResInfo(queryUserResBean, userList);
                }
            }
            // serializeNulls keeps unset fields in the JSON as null; the string is parsed again
            // into an org.json JSONObject because that is what CallbackContext.success takes here.
            Gson gson = new GsonBuilder().serializeNulls().create();
            String queryUserString = gson.toJson(queryUserResBean);
            MyLogger.getInstance().i(TAG, "查询用户信息返回给JS信息：" + queryUserString);
            JSONObject jsonObject = new JSONObject(queryUserString);
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询用户信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }


    /**
     * 同步下载用户信息
     * @param context
     * @param salesAccount
     * @param token
     * @param pageIndex
     * @param pageSize
     */
    void syncDownLoadUser(Context context, String salesAccount,
                          String token, String pageIndex, String pageSize) {
        // Fetches the account's users from the server and, on a returnCode of "0", replaces the
        // local user table through fillUserLocalInfo. Results arrive in the subscriber callbacks,
        // so nothing is returned; the try only covers building and subscribing.
        Gson gson = new GsonBuilder().serializeNulls().create();
        try {
            PowerCloudHelper.getInstance().queryUser(salesAccount, token, pageIndex, pageSize).subscribe(new Subscriber<QueryUserResBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A request failure is only logged; local data is left as it was.
                    MyLogger.getInstance().i(TAG, "同步用户信息异常：" + e.getMessage());
                }

                @Override
                public void onNext(QueryUserResBean queryUserResBean) {
                    // Any other returnCode skips storing, but the reply is still shown in the
                    // dialog and logged below.
                    if ("0".equals(queryUserResBean.getReturnCode())) {
                        // The server's total is saved in Config before the comparison, so the next
                        // request size read back from Config is that total as a string.
                        Config.setUserDataMaxSize(String.valueOf(queryUserResBean.getTotalSize()));
                        // A page cut short is asked for again whole.
                        if (queryUserResBean.getTotalSize() > Integer.parseInt(pageSize)) {
                            // Requests again with the same index and a size equal to the total.
                            // With pageSize "50" and a total of 120 the second call asks for
                            // "120"; its reply has 120, not more than 120, so it is stored. The
                            // first reply is neither stored nor shown. A non-numeric pageSize
                            // throws inside onNext.
                            syncDownLoadUser(context, salesAccount, token, pageIndex, Config.getUserDataMaxSize());
                            return;
                        }
                        // Replaces the account's users with exactly the users in this reply.
                        fillUserLocalInfo(salesAccount, queryUserResBean);
                    }
                    String queryUserString = gson.toJson(queryUserResBean);
                    // Every reply that reaches this point is shown in a dialog with its full JSON,
                    // whatever its returnCode.
                    MyDialog.showDialog(context, "AAA", queryUserString);
                    MyLogger.getInstance().i(TAG, "同步用户信息：" + queryUserString);
                }
            });
        } catch (Exception e) {
            MyLogger.getInstance().i(TAG, "同步用户信息异常：" + e.getMessage());
        }
    }

    /**
     * 同步下载用户信息
     * @param context
     * @param salesAccount
     * @param token
     * @param pageIndex
     * @param pageSize
     * @param listen
     */
    void syncDownLoadUser(Context context, String salesAccount,
                          String token, String pageIndex, String pageSize, QueryDataListen listen) {
        // Same download as the overload above, but reports through listen: once with the error
        // message on failure, or once with the reply JSON when the last request of a chain
        // finishes.
        Gson gson = new GsonBuilder().serializeNulls().create();
        try {
            PowerCloudHelper.getInstance().queryUser(salesAccount, token, pageIndex, pageSize).subscribe(new Subscriber<QueryUserResBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    MyLogger.getInstance().i(TAG, "同步用户信息异常：" + e.getMessage());
                    // The listener gets the bare error message through the same onFinished call
                    // that later carries reply JSON, so a caller tells them apart by content only.
                    if (listen != null) {
                        listen.onFinished(e.getMessage());
                    }
                }

                @Override
                public void onNext(QueryUserResBean queryUserResBean) {
                    if ("0".equals(queryUserResBean.getReturnCode())) {
                        Config.setUserDataMaxSize(String.valueOf(queryUserResBean.getTotalSize()));
                        // A page cut short is asked for again whole.
                        if (queryUserResBean.getTotalSize() > Integer.parseInt(pageSize)) {
                            // listen is handed to the follow-up request and this reply returns
                            // before notifying it, so the listener fires once, for the final reply
                            // of the chain.
                            syncDownLoadUser(context, salesAccount, token, pageIndex, Config.getUserDataMaxSize(), listen);
                            return;
                        }
                        // Stored only for a "0" reply whose total fits in the requested size.
                        fillUserLocalInfo(salesAccount, queryUserResBean);
                    }
                    String queryUserString = gson.toJson(queryUserResBean);
                    MyDialog.showDialog(context, "AAA", queryUserString);
                    MyLogger.getInstance().i(TAG, "同步用户信息：" + queryUserString);
                    // Reached for every reply that is not handed on to a follow-up request,
                    // including replies with a non-zero returnCode, which are reported without
                    // being stored.
                    if (listen != null) {
                        listen.onFinished(queryUserString);
                    }
                }
            });
        } catch (Exception e) {
            MyLogger.getInstance().i(TAG, "同步用户信息异常：" + e.getMessage());
        }
    }

    /**
     * 同步上传用户信息
     * 批量提交
     * @param context
     * @param salesAccount
     * @param token
     */
    void syncUpLoadUser(Context context, String salesAccount, String token) {
        // Rows changed after a transport failure are collected here; the list is captured by
        // onError below.
        List<UserWaitInfo> updatewaitInfoList = new ArrayList<>();
        // Picks the account's rows whose status is "0" or "2"; rows in any other status, such as
        // "1" or "3", are not sent.
        List<UserWaitInfo> userWaitInfoList = UserWaitDbManager.queryUserByStatus(salesAccount, "0", "2");
        if (userWaitInfoList != null && !userWaitInfoList.isEmpty()) {
            // Status "3" is set before the request and is neither "0" nor "2", so rows carrying it
            // are outside the query above until one of the result callbacks writes another status;
            // this keeps a run that starts during the request from resending them.
            UserWaitDbManager.update(salesAccount, "3");
            BatchRegisterUserReqBean batchRegisterUserReqBean = new BatchRegisterUserReqBean();
            List<BatchRegisterUserReqBean.RegisterUserInfo> userInfoList = new ArrayList<>();
            batchRegisterUserReqBean.setToken(token);
            // Each wait row becomes one entry of a single batch request; the sales account comes
            // from the parameter, not from the row.
            for (UserWaitInfo userWaitInfo : userWaitInfoList) {
                BatchRegisterUserReqBean.RegisterUserInfo registerUserInfo = new BatchRegisterUserReqBean.RegisterUserInfo();
                // Empty optional fields are sent as null instead of as empty text; the same rule
                // is applied to certUrl, emergencyMobile, refereeMobile and remark below.
                if (userWaitInfo.getCertType().equals("")) {
                    registerUserInfo.setCertType(null);
                } else {
                    registerUserInfo.setCertType(userWaitInfo.getCertType());
                }
                if (userWaitInfo.getCertUrl().equals("")) {
                    registerUserInfo.setCertUrl(null);
                } else {
                    registerUserInfo.setCertUrl(userWaitInfo.getCertUrl());
                }
                if (userWaitInfo.getEmergencyMobile().equals("")) {
                    registerUserInfo.setEmergencyMobile(null);
                } else {
                    registerUserInfo.setEmergencyMobile(userWaitInfo.getEmergencyMobile());
                }
                if (userWaitInfo.getRefereeMobile().equals("")) {
                    registerUserInfo.setRefereeMobile(null);
                } else {
                    registerUserInfo.setRefereeMobile(userWaitInfo.getRefereeMobile());
                }
                if (userWaitInfo.getRemark().equals("")) {
                    registerUserInfo.setRemark(null);
                } else {
                    registerUserInfo.setRemark(userWaitInfo.getRemark());
                }
                // The remaining fields are copied unchanged, empty values included.
                registerUserInfo.setHomeAddr(userWaitInfo.getHomeAddr());
                registerUserInfo.setMobile(userWaitInfo.getMobile());
                registerUserInfo.setName(userWaitInfo.getName());
                registerUserInfo.setRegion(userWaitInfo.getRegion());
                registerUserInfo.setSex(userWaitInfo.getSex());
                registerUserInfo.setLatitude(userWaitInfo.getLatitude());
                registerUserInfo.setLongitude(userWaitInfo.getLongitude());
                registerUserInfo.setSalesAccount(salesAccount);
                userInfoList.add(registerUserInfo);
            }
            batchRegisterUserReqBean.setUserRegisterReqList(userInfoList);

            // One request carries the whole batch; its result is written back row by row in the
            // callbacks below.
            PowerCloudHelper.getInstance().registerUser(batchRegisterUserReqBean).subscribe(new Subscriber<RegisterUserResBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // On a transport failure every row of the batch returns to status "0" with
                    // returnCode "-1" and the error text, which puts it back in the "0" or "2" set
                    // for the next upload run.
                    for (UserWaitInfo userWaitInfo : userWaitInfoList) {
                        userWaitInfo.setSubmitStatus("0");
                        userWaitInfo.setReturnCode("-1");
                        userWaitInfo.setErrorMessage(e.getMessage());
                        updatewaitInfoList.add(userWaitInfo);
                        MyLogger.getInstance().e(TAG, "上传用户失败：" + userWaitInfo.getMobile());
                    }
                    UserWaitDbManager.update(updatewaitInfoList);
                }

                @Override
                public void onNext(RegisterUserResBean registerUserResBean) {
                    // The reply is shown and logged before updateUserStatus writes the per-row
                    // outcome.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    String registerUserString = gson.toJson(registerUserResBean);
                    MyDialog.showDialog(context, "AAA", registerUserString);
                    MyLogger.getInstance().i(TAG, "上传用户信息：" + registerUserString);
                    updateUserStatus(userWaitInfoList, registerUserResBean);
                }
            });
        } else {
            MyLogger.getInstance().i(TAG, "无用户需要上传");
        }
    }

    /**
     * Writes the batch result onto the wait rows. A returnCode of "0" marks all rows "1"; another
     * code with no user list marks all rows "2"; another code with a list marks all rows "1" and
     * then the listed mobiles "2".
     */
    private void updateUserStatus(List<UserWaitInfo> userWaitInfoList, RegisterUserResBean registerUserResBean) {
        List<UserWaitInfo> updatewaitInfoList = new ArrayList<>();
        // In the non-zero branch the users in this list are the ones treated as failed; their
        // mobiles are matched against the batch.
        List<RegisterUserReqBean> registerList = registerUserResBean.getUserRegisterReqList();
        // Every row takes the server's own code and message as well as status "1".
        if ("0".equals(registerUserResBean.getReturnCode())) {
            for (UserWaitInfo userWaitInfo : userWaitInfoList) {
                userWaitInfo.setSubmitStatus("1");
                userWaitInfo.setReturnCode(registerUserResBean.getReturnCode());
                userWaitInfo.setErrorMessage(registerUserResBean.getErrorMessage());
                updatewaitInfoList.add(userWaitInfo);
                MyLogger.getInstance().i(TAG, "上传用户成功" + userWaitInfo.getMobile());
            }
            UserWaitDbManager.update(updatewaitInfoList);
        } else {
            // With no user list the whole batch is taken as failed and every row is set to "2"
            // with the server's code and message, so the next run sends it again.
            if (registerList == null || registerList.isEmpty()) {
                for (UserWaitInfo userWaitInfo : userWaitInfoList) {
                    userWaitInfo.setSubmitStatus("2");
                    userWaitInfo.setReturnCode(registerUserResBean.getReturnCode());
                    userWaitInfo.setErrorMessage(registerUserResBean.getErrorMessage());
                    updatewaitInfoList.add(userWaitInfo);
                    MyLogger.getInstance().e(TAG, "上传用户失败" + userWaitInfo.getMobile());
                }
                UserWaitDbManager.update(updatewaitInfoList);
            } else {
                // All rows are first written as succeeded, then the listed ones are rewritten as
                // failed. For a batch A, B, C and a list holding B, A and C end "1" with code "0"
                // and "SUCCESS", while B ends "2" with the server's code and message.
                for (UserWaitInfo userWaitInfo : userWaitInfoList) {
                    userWaitInfo.setSubmitStatus("1");
                    userWaitInfo.setReturnCode("0");
                    userWaitInfo.setErrorMessage(SUCCESS);
                    updatewaitInfoList.add(userWaitInfo);
                    MyLogger.getInstance().i(TAG, "全部修改为成功" + userWaitInfo.getMobile());
                }
                UserWaitDbManager.update(updatewaitInfoList);

                // The same list object is reused for the second write, so it is emptied first to
                // keep the succeeded rows out of it.
                updatewaitInfoList.clear();
                for (RegisterUserReqBean registerFailedUser : registerList) {
                    for (UserWaitInfo userWaitInfo : userWaitInfoList) {
                        // Each listed user marks only the first batch row with the same mobile,
                        // then the inner loop stops; a listed mobile that matches no row changes
                        // nothing. The listed mobile must be non-null for equals.
                        if (registerFailedUser.getMobile().equals(userWaitInfo.getMobile())) {
                            userWaitInfo.setSubmitStatus("2");
                            userWaitInfo.setReturnCode(registerUserResBean.getReturnCode());
                            userWaitInfo.setErrorMessage(registerUserResBean.getErrorMessage());
                            updatewaitInfoList.add(userWaitInfo);
                            break;
                        }
                    }
                }
                UserWaitDbManager.update(updatewaitInfoList);
            }

        }
    }

    /**
     * Replaces every local user of the account with the users in the server reply. The delete and
     * insert run under the instance lock, so two downloads finishing together cannot mix their
     * rows.
     */
    private void fillUserLocalInfo(String salesAccount, QueryUserResBean userResBean) {
        List<QueryUserResBean.UserInfo> userInfoList = userResBean.getUserDtoList();
        synchronized (this) {
            // A null account leaves the table untouched, since deleting or inserting without an
            // account has no defined target here.
            if (salesAccount == null) {
                MyLogger.getInstance().e(TAG, "salesAccount is null");
                return;
            }
            // The delete happens before the list is checked, so a reply with a null or empty user
            // list leaves the account with no local users.
            UserLocalDbManager.deleteBySalesAccount(salesAccount);
            MyLogger.getInstance().i(TAG, "删除所有用户信息");
            List<UserLocalInfo> userLocalInfoList = new ArrayList<>();
            if (userInfoList != null && !userInfoList.isEmpty()) {
                for (QueryUserResBean.UserInfo userInfo : userInfoList) {
                    UserLocalInfo userLocalInfo = new UserLocalInfo();
                    userLocalInfo.setSalesAccount(salesAccount);
                    userLocalInfo.setMobile(userInfo.getMobile());
                    userLocalInfo.setHomeAddr(userInfo.getHomeAddr());
                    userLocalInfo.setEmergencyMobile(userInfo.getEmergencyMobile());
                    userLocalInfo.setCertType(userInfo.getCertType());
                    userLocalInfo.setName(userInfo.getName());
                    userLocalInfo.setRefereeMobile(userInfo.getRefereeMobile());
                    userLocalInfo.setRegion(userInfo.getRegion());
                    userLocalInfo.setRemark(userInfo.getRemark());
                    userLocalInfo.setSex(userInfo.getSex());
                    userLocalInfo.setLatitude(userInfo.getLatitude());
                    userLocalInfo.setLongitude(userInfo.getLongitude());
                    userLocalInfo.setBalance(userInfo.getBalance());
                    userLocalInfo.setUserId(userInfo.getUserId());
                    userLocalInfoList.add(userLocalInfo);
                    MyLogger.getInstance().i(TAG, "添加用户：" + userLocalInfo.getMobile());
                }
                // All mapped users go in as one batch insert; the balance is stored as received,
                // and fillUserResInfo multiplies it by 100 when it is read back.
                UserLocalDbManager.insert(userLocalInfoList);
            }
            MyLogger.getInstance().i(TAG, "同步用户信息成功：");
        }
    }

    /**
     * Maps stored users to the reply's user entries one to one, in list order, and sets the new
     * list on the reply, replacing any earlier one.
     */
    private void fillUserResInfo(QueryUserResBean queryUserResBean, List<UserLocalInfo> userLocalInfoList) {
        List<QueryUserResBean.UserInfo> userInfoList = new ArrayList<>();
        for (UserLocalInfo userLocalInfo : userLocalInfoList) {
            MyLogger.getInstance().i(TAG, "name: " + userLocalInfo.getName());
            QueryUserResBean.UserInfo userInfo = new QueryUserResBean.UserInfo();
            userInfo.setName(userLocalInfo.getName());
            userInfo.setRemark(userLocalInfo.getRemark());
            userInfo.setSex(userLocalInfo.getSex());
            userInfo.setRegion(userLocalInfo.getRegion());
            userInfo.setRefereeMobile(userLocalInfo.getRefereeMobile());
            userInfo.setMobile(userLocalInfo.getMobile());
            userInfo.setHomeAddr(userLocalInfo.getHomeAddr());
            userInfo.setEmergencyMobile(userLocalInfo.getEmergencyMobile());
            userInfo.setCertType(userLocalInfo.getCertType());
            userInfo.setLatitude(userLocalInfo.getLatitude());
            userInfo.setLongitude(userLocalInfo.getLongitude());
            // 余额乘以100后返回
            BigDecimal balance = new BigDecimal(userLocalInfo.getBalance());
            // A balance of 5.5 comes out as "550.0": the product's scale is the sum of both
            // scales, 1 and 0.
            userInfo.setBalance(balance.multiply(new BigDecimal("100")).toString());
            userInfo.setUserId(userLocalInfo.getUserId());
            userInfoList.add(userInfo);
        }
        queryUserResBean.setUserDtoList(userInfoList);
    }

    /**
     * 查询佣金信息
     * @param salesAccount
     * @param callbackContext
     */
    public void queryCommission(String salesAccount, CallbackContext callbackContext) {
        // Reads the account's single stored commission row. With no stored row the reply is still
        // success, and the count fields are left unset, so they appear as null in the JSON.
        try {
            QueryCommissionResBean response = new QueryCommissionResBean();
            CommissionInfo commissionInfo = CommissionDbManager.query(salesAccount);
            Gson gson = new GsonBuilder().serializeNulls().create();
            response.setReturnCode("0");
            response.setErrorMessage(SUCCESS);
            if (commissionInfo != null) {
                response.setTotalNum(commissionInfo.getTotalNum());
                response.setSalesSubNum(commissionInfo.getSalesSubNum());
                response.setReSalesNum(commissionInfo.getReSalesNum());
                response.setReplaceUsersNum(commissionInfo.getReplaceUsersNum());
                response.setMonTotalNum(commissionInfo.getMonTotalNum());
                response.setDownNum(commissionInfo.getDownNum());
                response.setPackageSubNum(commissionInfo.getPackageSubNum());
            }
            // Gson with nulls kept, then org.json parsing, gives the JSONObject that
            // CallbackContext.success takes.
            String responseJson = gson.toJson(response);
            MyLogger.getInstance().i(TAG, "查询佣金信息返回给JS信息：" + responseJson);
            JSONObject jsonObject = new JSONObject(responseJson);
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询佣金信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 同步下载佣金信息
     * @param context
     * @param salesAccount
     * @param token
     * @param salesId
     * @param startTime
     */
    public void syncDownLoadCommission(Context context, String salesAccount, String token,
                                       String salesId, String startTime, QueryDataListen listen) {
        // Fetches the commission counts for the account and, on a returnCode of "0", replaces the
        // stored commission row. There is no try here, so an exception thrown while building or
        // subscribing reaches the caller.
        PowerCloudHelper.getInstance().queryOrderCountCommission(salesAccount, token, salesId, startTime)
                .subscribe(new Subscriber<QueryCommissionResBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener receives the error message; local data is left as it was.
                        if(listen != null){
                            listen.onFinished(e.getMessage());
                        }
                        MyLogger.getInstance().e(TAG, "同步佣金异常：" + e.getMessage());
                    }

                    @Override
                    public void onNext(QueryCommissionResBean queryCommissionResBean) {
                        // The reply is logged and shown before the returnCode check, so failures
                        // are shown as well.
                        String commissionString = new GsonBuilder().serializeNulls().create().toJson(queryCommissionResBean);
                        MyLogger.getInstance().i(TAG, "同步佣金信息：" + commissionString);
                        MyDialog.showDialog(context, "AAA", commissionString);
                        if ("0".equals(queryCommissionResBean.getReturnCode())) {
                            fillCommissionInfo(salesAccount, queryCommissionResBean);
                        }
                        // The listener receives the reply JSON whatever the returnCode, once per
                        // request.
                        if (listen != null){
                            listen.onFinished(commissionString);
                        }
                    }
                });
    }

    /**
     * 同步下载佣金信息
     * @param context
     * @param salesAccount
     * @param token
     * @param salesId
     * @param startTime
     */
    public void syncDownLoadCommission(Context context, String salesAccount, String token,
                                       String salesId, String startTime) {
        // Same download as the overload above, with no listener to notify.
        PowerCloudHelper.getInstance().queryOrderCountCommission(salesAccount, token, salesId, startTime)
                .subscribe(new Subscriber<QueryCommissionResBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLogger.getInstance().e(TAG, "同步佣金异常：" + e.getMessage());
                    }

                    @Override
                    public void onNext(QueryCommissionResBean queryCommissionResBean) {
                        String commissionString = new GsonBuilder().serializeNulls().create().toJson(queryCommissionResBean);
                        MyLogger.getInstance().i(TAG, "同步佣金信息：" + commissionString);
                        MyDialog.showDialog(context, "AAA", commissionString);
                        if ("0".equals(queryCommissionResBean.getReturnCode())) {
                            fillCommissionInfo(salesAccount, queryCommissionResBean);
                        }
                    }
                });
    }

    /**
     * Keeps one commission row per account: deletes the account's rows and inserts one built from
     * the reply, under the instance lock. A null account returns before anything is deleted.
     */
    private void fillCommissionInfo(String salesAccount, QueryCommissionResBean queryCommissionResBean) {
        synchronized (this) {
            if (salesAccount == null) {
                MyLogger.getInstance().e(TAG, "salesAccount is null");
                return;
            }
            CommissionDbManager.deleteBySalesAccount(salesAccount);
            MyLogger.getInstance().i(TAG, "删除所有佣金信息");
            CommissionInfo commissionInfo = new CommissionInfo();
            commissionInfo.setSalesAccount(salesAccount);
            commissionInfo.setTotalNum(queryCommissionResBean.getTotalNum());
            commissionInfo.setSalesSubNum(queryCommissionResBean.getSalesSubNum());
            commissionInfo.setReSalesNum(queryCommissionResBean.getReSalesNum());
            commissionInfo.setReplaceUsersNum(queryCommissionResBean.getReplaceUsersNum());
            commissionInfo.setMonTotalNum(queryCommissionResBean.getMonTotalNum());
            commissionInfo.setDownNum(queryCommissionResBean.getDownNum());
            commissionInfo.setPackageSubNum(queryCommissionResBean.getPackageSubNum());
            // A negative id counts as a failed insert and is logged at info level; an id of zero
            // or more counts as success.
            long id = CommissionDbManager.insert(commissionInfo);
            if (id >= 0) {
                MyLogger.getInstance().i(TAG, "同步佣金信息成功ID: " + id);
            } else {
                MyLogger.getInstance().i(TAG, "同步佣金信息失败: " + id);
            }
        }
    }

    /**
     * 插入图片
     * @param salesAccount
     * @param mobile
     * @param list
     * @param callbackContext
     */
    public void addPic(String salesAccount, String mobile, List<Pic> list, CallbackContext callbackContext) {
        // Stores each picture as a wait row for the account and mobile with status "0", returnCode
        // "-1", message "pic wait" and the current time. An empty list inserts nothing and still
        // replies success; a null list throws and is reported through the error callback.
        try {
            List<PicInfo> picInfoList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject();
            for (Pic pic : list) {
                PicInfo picInfo = new PicInfo();
                picInfo.setSalesAccount(salesAccount);
                picInfo.setSubmitStatus("0");
                picInfo.setPicUri(pic.getUri());
                picInfo.setPicUrl(pic.getUrl());
                picInfo.setCreateTime(new Date());
                picInfo.setMobile(mobile);
                picInfo.setReturnCode("-1");
                picInfo.setErrorMessage("pic wait");
                picInfoList.add(picInfo);
            }
            // All rows go in as one batch insert before the reply is built, so a failed insert
            // sends an error instead of success.
            PicDbManager.insert(picInfoList);
            MyLogger.getInstance().i(TAG, "插入图片信息到本地");
            jsonObject.put(RETURNCODE, "0");
            jsonObject.put(ERRORMESSAGE, SUCCESS);
            Gson gson = new GsonBuilder().serializeNulls().create();
            // The Gson string is used only for the log line; the reply sent to JS is jsonObject
            // itself.
            String responseJson = gson.toJson(jsonObject);
            MyLogger.getInstance().i(TAG, "插入图片信息返回给JS信息：" + responseJson);
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "插入图片信息到本地异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 同步上传图片
     * @param context
     * @param salesAccount
     */
    public void syncUploadPic(Context context, String salesAccount) {
        // A null account skips the upload. Only exceptions thrown while starting
        // Upload.startUpload are caught and logged here; no callback reports the outcome.
        if (salesAccount != null) {
            try {
                Upload.startUpload(salesAccount);
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "上传图片异常：" + e.getMessage());
            }
        }
    }

    /**
     * 查询本地库存信息
     * @param salesAccount
     * @param queryProductSN
     * @param callbackContext
     */
    public void queryStock(String salesAccount, String queryProductSN, CallbackContext callbackContext) {
        // Answers the JS stock query from local rows, grouped by product model. Each group lists
        // all stored items of that model, with the original price multiplied by 100.
        try {
            QueryStockResBean queryStockResBean = new QueryStockResBean();
            List<QueryStockResBean.StockRspDto> stockRspDtoList = new ArrayList<>();
            List<StockInfo> stockInfoList = null;
            // A given serial number reads at most one row; null reads every stock row of the
            // account. An empty string is not special here and is looked up as a serial number.
            if (queryProductSN != null) {
                stockInfoList = new ArrayList<>();
                StockInfo stockInfo = StockDbManager.queryStockByProductSn(salesAccount, queryProductSN);
                if (stockInfo != null) {
                    stockInfoList.add(stockInfo);
                }
            } else {
                stockInfoList = StockDbManager.queryStockBySalesAccount(salesAccount);
            }
            // Collects the distinct product models of the found rows, in first-seen order; no rows
            // gives no groups and an empty stock list.
            List<String> productModelList = new ArrayList<>();
            if (stockInfoList != null && !stockInfoList.isEmpty()) {
                for (StockInfo info : stockInfoList) {
                    if (!productModelList.contains(info.getProductModel())) {
                        productModelList.add(info.getProductModel());
                    }
                }
            }
            for (String productModel : productModelList) {
                // Each group is filled by a fresh query on the model, not from the rows found
                // above. A search for one serial number of a model with three stored items returns
                // one group holding all three.
                List<StockInfo> modelStockInfoList = StockDbManager.queryStockByProductModel(salesAccount, productModel);
                QueryStockResBean.StockRspDto stockRspDto = new QueryStockResBean.StockRspDto();
                stockRspDto.setProductModel(productModel);
                List<QueryStockResBean.ProductStockDto> productStockDtoList = new ArrayList<>();
                for (StockInfo info : modelStockInfoList) {
                    QueryStockResBean.ProductStockDto productStockDto = new QueryStockResBean.ProductStockDto();
                    productStockDto.setCreateTime(info.getCreateTime());
                    BigDecimal originalPrice = new BigDecimal(info.getOriginalPrice());
                    // A price of 12.5 comes out as "1250.0", since the product keeps the one
                    // decimal place of the stored value.
                    productStockDto.setOriginalPrice(originalPrice.multiply(new BigDecimal("100")).toString());
                    productStockDto.setProductSn(info.getProductSn());
                    productStockDto.setSnStatus(info.getSnStatus());
                    productStockDto.setOrderType(info.getOrderType());
                    productStockDtoList.add(productStockDto);
                }
                stockRspDto.setProductInfoList(productStockDtoList);
                stockRspDtoList.add(stockRspDto);
            }
            queryStockResBean.setStockList(stockRspDtoList);
            // totalSize is the number of model groups, not the number of items.
            queryStockResBean.setTotalSize(stockRspDtoList.size());
            queryStockResBean.setReturnCode("0");
            queryStockResBean.setErrorMessage(SUCCESS);

            Gson gson = new GsonBuilder().serializeNulls().create();
            String queryStockString = gson.toJson(queryStockResBean);
            MyLogger.getInstance().i(TAG, "查询库存信息返回给JS信息：" + queryStockString);
            JSONObject jsonObject = new JSONObject(queryStockString);
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询库存信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 同步下载库存信息
     * @param context
     * @param salesAccount
     * @param token
     */
    public void syncDownLoadStock(Context context, String salesAccount, String token) {
        // Fetches the account's stock from the server and, on a returnCode of "0", replaces the
        // local stock rows through fillStockInfo.
        PowerCloudHelper.getInstance().queryStock(salesAccount, token).subscribe(new Subscriber<QueryStockResBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable itself is turned into JSON with Gson for the log line.
                Gson gson = new GsonBuilder().serializeNulls().create();
                String errString = gson.toJson(e);
                MyLogger.getInstance().e(TAG, "同步库存异常：" + errString);
            }

            @Override
            public void onNext(QueryStockResBean queryStockResBean) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                String queryStockString = gson.toJson(queryStockResBean);
                MyLogger.getInstance().i(TAG, "同步库存信息：" + queryStockString);
                MyDialog.showDialog(context, "AAA", queryStockString);
                // Any other returnCode leaves the stored stock as it was; the reply is still
                // logged and shown above.
                if ("0".equals(queryStockResBean.getReturnCode())) {
                    fillStockInfo(salesAccount, queryStockResBean);
                }
            }
        });
    }

    /**
     * 同步下载库存信息
     * @param context
     * @param salesAccount
     * @param token
     * @param listen
     */
    public void syncDownLoadStock(Context context, String salesAccount, String token, QueryDataListen listen) {
        // Same download as the overload above, but the listener gets the error message on failure,
        // or the reply JSON after any reply.
        PowerCloudHelper.getInstance().queryStock(salesAccount, token).subscribe(new Subscriber<QueryStockResBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The listener is called before the error is logged.
                if(listen != null){
                    listen.onFinished(e.getMessage());
                }
                Gson gson = new GsonBuilder().serializeNulls().create();
                String errString = gson.toJson(e);
                MyLogger.getInstance().e(TAG, "同步库存异常：" + errString);

            }

            @Override
            public void onNext(QueryStockResBean queryStockResBean) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                String queryStockString = gson.toJson(queryStockResBean);
                MyLogger.getInstance().i(TAG, "同步库存信息：" + queryStockString);
                MyDialog.showDialog(context, "AAA", queryStockString);
                if ("0".equals(queryStockResBean.getReturnCode())) {
                    fillStockInfo(salesAccount, queryStockResBean);
                }
                // Called for every reply, after storing when the code was "0".
                if (listen != null) {
                    listen.onFinished(queryStockString);
                }
            }
        });
    }

    /**
     * Replaces the account's stock rows with the items in the reply, one row per item, each
     * carrying its group's product model. Runs under the instance lock.
     */
    private void fillStockInfo(String salesAccount, QueryStockResBean queryStockResBean) {
        List<QueryStockResBean.StockRspDto> stockRspDtoList = queryStockResBean.getStockList();
        synchronized (this) {
            // The delete comes before the emptiness check, so a "0" reply with a null or empty
            // stock list clears the account's stock; a null account deletes and inserts nothing.
            if (salesAccount != null) {
                StockDbManager.deleteBySalesAccount(salesAccount);
                MyLogger.getInstance().i(TAG, "删除所有库存信息");
            }
            if (salesAccount == null || stockRspDtoList == null || stockRspDtoList.isEmpty()) {
                return;
            }
            for (QueryStockResBean.StockRspDto stockRspDto : stockRspDtoList) {
                List<QueryStockResBean.ProductStockDto> productStockDtoList = stockRspDto.getProductInfoList();
                if (productStockDtoList != null && !productStockDtoList.isEmpty()) {
                    for (QueryStockResBean.ProductStockDto productStockDto : productStockDtoList) {
                        StockInfo stockInfo = new StockInfo();
                        stockInfo.setSalesAccount(salesAccount);
                        stockInfo.setProductSn(productStockDto.getProductSn());
                        stockInfo.setCreateTime(productStockDto.getCreateTime());
                        stockInfo.setOriginalPrice(productStockDto.getOriginalPrice());
                        stockInfo.setProductModel(stockRspDto.getProductModel());
                        stockInfo.setSnStatus(productStockDto.getSnStatus());
                        stockInfo.setOrderType(productStockDto.getOrderType());
                        // Items are inserted one at a time; a negative id is logged as a failure
                        // and the loop goes on with the next item. Prices are stored as received.
                        long id = StockDbManager.insert(stockInfo);
                        if (id >= 0) {
                            MyLogger.getInstance().i(TAG, "插入库存信息成功：" + stockInfo.getProductSn());
                        } else {
                            MyLogger.getInstance().i(TAG, "插入库存信息失败：" + stockInfo.getProductSn());
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询补货订单
     * @param salesAccount
     * @param token
     * @param orderType
     * @param pageIndex
     * @param pageSize
     * @param callbackContext
     */
    public void queryReplenish(String salesAccount, String token, String orderType, String pageIndex, String pageSize, CallbackContext callbackContext) {
        // Answers the JS replenish-order query from local tables. The success code is set before
        // filling, so an unknown order type or an empty page still replies success, without an
        // order list.
        try {
            QueryReplenishOrderResBean queryReplenishOrderResBean = new QueryReplenishOrderResBean();
            queryReplenishOrderResBean.setReturnCode("0");
            queryReplenishOrderResBean.setErrorMessage(SUCCESS);
            // The token is not passed on; the query reads only local tables.
            fillReplenishRes(queryReplenishOrderResBean, salesAccount, orderType, pageIndex, pageSize);
            Gson gson = new GsonBuilder().serializeNulls().create();
            String replenishJson = gson.toJson(queryReplenishOrderResBean);
            MyLogger.getInstance().i(TAG, "查询补货订单返回给JS信息：" + replenishJson);
            JSONObject jsonObject = new JSONObject(replenishJson);
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询备货信息异常" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * Fills the reply with one page of replenish orders for the account, each with its product
     * lines and serial numbers, and money fields multiplied by 100.
     */
    private void fillReplenishRes(QueryReplenishOrderResBean queryReplenishOrderResBean, String salesAccount,
                                  String orderType, String pageIndex, String pageSize) {
        int offset = 0;
        int limit = 1000;
        // Same paging rule as queryUser: both fields empty means offset 0 and limit 1000,
        // otherwise both are parsed and the offset is the index minus one, clamped at zero.
        if ("".equals(pageIndex) && "".equals(pageSize)) {
            offset = 0;
            limit = 1000;
        } else {
            offset = Integer.parseInt(pageIndex) - 1;
            if (offset < 0) {
                offset = 0;
            }
            limit = Integer.parseInt(pageSize);
        }
        List<String> orderCodeList = new ArrayList<>();
        int orderTypeFlag = -1;
        // Maps the text type to a flag; any other text keeps -1. A null orderType throws
        // NullPointerException from the switch, which queryReplenish reports as an error.
        switch (orderType) {
            case "0":
                orderTypeFlag = 0;
                break;
            case "1":
                orderTypeFlag = 1;
                break;
            case "2":
                orderTypeFlag = 2;
                break;
        }
        List<ReplenishInfo> replenishInfoList = null;
        // Type "0" lists every order of the account; "1" and "2" filter by that type. Flag -1 logs
        // the value and returns, leaving the reply without orders or totalSize.
        switch (orderTypeFlag) {
            case 0:
                replenishInfoList = ReplenishDbManager.queryBySalesAccount(salesAccount, offset, limit);
                break;
            case 1:
                replenishInfoList = ReplenishDbManager.queryByOrderType(salesAccount, orderType, offset, limit);
                break;
            case 2:
                replenishInfoList = ReplenishDbManager.queryByOrderType(salesAccount, orderType, offset, limit);
                break;
            default:
                MyLogger.getInstance().e(TAG, "状态类型：" + orderType);
                return;
        }
        // Several rows can share one order code; the codes are collected without repeats, in
        // first-seen order, and each becomes one order entry.
        if (replenishInfoList != null && !replenishInfoList.isEmpty()) {
            for (ReplenishInfo replenishInfo : replenishInfoList) {
                if (!orderCodeList.contains(replenishInfo.getOrderCode())) {
                    orderCodeList.add(replenishInfo.getOrderCode());
                }
            }
            MyLogger.getInstance().i(TAG, "订单总数：" + orderCodeList.size());
            List<QueryReplenishOrderResBean.OrderInfo> orderInfoList = new ArrayList<>();
            for (String orderCode : orderCodeList) {
                QueryReplenishOrderResBean.OrderInfo orderInfo = new QueryReplenishOrderResBean.OrderInfo();
                // One row is read back per order code for the order-level fields. If none is
                // found, an empty order entry is still added to the list.
                ReplenishInfo replenishInfo = ReplenishDbManager.queryByOrderCode(salesAccount, orderCode);
                if(replenishInfo != null){
                    orderInfo.setStatus(replenishInfo.getStatus());
                    orderInfo.setOrderCode(replenishInfo.getOrderCode());
                    BigDecimal amount = new BigDecimal(replenishInfo.getAmount());
                    // Money fields are multiplied by 100 before going to JS. For a stored text
                    // amount of "12.34" the result is "1234.00", because the product keeps the
                    // scale of the stored value. packagePrice below is handled the same way.
                    orderInfo.setAmount(amount.multiply(new BigDecimal("100")).toString());
                    orderInfo.setCount(replenishInfo.getCount());
                    orderInfo.setCreateTime(replenishInfo.getCreateTime());
                    // The deposit is scaled by 100 like the amount.
                    BigDecimal deposit = new BigDecimal(replenishInfo.getDeposit());
                    orderInfo.setDeposit(deposit.multiply(new BigDecimal("100")).toString());
                    orderInfo.setOrderType(replenishInfo.getOrderType());
                    orderInfo.setRemark(replenishInfo.getRemark());
                    orderInfo.setDeliveryAddr(replenishInfo.getDeliveryAddr());
                    orderInfo.setMobile(replenishInfo.getMobile());
                    orderInfo.setReceiverName(replenishInfo.getReceiverName());
                    // Only the paid amount is checked for null; a null value is sent as the
                    // literal "0.00".
                    if (replenishInfo.getPayAmount() != null) {
                        BigDecimal payAmount = new BigDecimal(replenishInfo.getPayAmount());
                        orderInfo.setPayAmount(payAmount.multiply(new BigDecimal("100")).toString());
                    } else {
                        orderInfo.setPayAmount("0.00");
                    }
                    orderInfo.setUpdateTime(replenishInfo.getUpdateTime());
                    List<QueryReplenishOrderResBean.ProductInfo> productInfoList = new ArrayList<>();
                    // Product lines are read by order code alone, without the account.
                    List<ReplenishItem> replenishItemList = ReplenishItemDbManager.queryByOrderCode(replenishInfo.getOrderCode());
                    if (replenishItemList != null && !replenishItemList.isEmpty()) {
                        for (ReplenishItem replenishItem : replenishItemList) {
                            QueryReplenishOrderResBean.ProductInfo productInfo = new QueryReplenishOrderResBean.ProductInfo();
                            productInfo.setProductModel(replenishItem.getProductModel());
                            productInfo.setProductCount(replenishItem.getProductCount());
                            productInfo.setPackagePrice(new BigDecimal(replenishItem.getPackagePrice()).multiply(new BigDecimal("100")).toString());
                            // Serial numbers are read per order code and product model; a line
                            // with none keeps its serial list unset.
                            List<ReplenishDetails> replenishDetailsList = ReplenishDetailsDbManager.queryByOrderCodeAndProductModel(replenishInfo.getOrderCode(),
                                    productInfo.getProductModel());
                            if (replenishDetailsList != null && !replenishDetailsList.isEmpty()) {
                                List<QueryReplenishOrderResBean.ProductSnInfo> productSnInfoList = new ArrayList<>();
                                for (ReplenishDetails replenishDetails : replenishDetailsList) {
                                    QueryReplenishOrderResBean.ProductSnInfo productSnInfo = new QueryReplenishOrderResBean.ProductSnInfo();
                                    productSnInfo.setProductSn(replenishDetails.getProductSn());
                                    productSnInfoList.add(productSnInfo);
                                }
                                productInfo.setProductSnDtoList(productSnInfoList);
                            }
                            productInfoList.add(productInfo);
                        }
                    }
                    orderInfo.setProductDtoList(productInfoList);
                }
                orderInfoList.add(orderInfo);
            }
            queryReplenishOrderResBean.setOrderDtoList(orderInfoList);
            // totalSize counts every replenish row stored for the account, ignoring both the type
            // filter and the paging. It is set only when the current page found rows.
            List<ReplenishInfo> allReplenishInfoList = ReplenishDbManager.queryBySalesAccount(salesAccount);
            queryReplenishOrderResBean.setTotalSize(allReplenishInfoList.size());
        }
    }

    /**
     * 同步下载补货信息
     * @param context
     * @param salesAccount
     * @param token
     * @param queryType
     * @param pageIndex
     * @param pageSize
     * @param listen
     */
    public void syncDownLoadReplenish(Context context, String salesAccount, String token,
                                      String queryType, String pageIndex, String pageSize, QueryDataListen listen) {
        // Fetches replenish orders from the server and, on a returnCode of "0", rebuilds the local
        // order, line and serial tables; the listener gets one message for the whole request
        // chain.
        MyLogger.getInstance().i(TAG, "pageSize: " + pageSize);
        PowerCloudHelper.getInstance().queryReplenishOrder(salesAccount, token, queryType, pageIndex, pageSize)
                .subscribe(new Subscriber<QueryReplenishOrderResBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        // The Throwable is turned into JSON for the log; the listener gets only
                        // its message.
                        String errString = gson.toJson(e);
                        MyLogger.getInstance().e(TAG, "同步补货信息异常：" + errString);
                        if (listen != null) {
                            listen.onFinished(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(QueryReplenishOrderResBean queryReplenishOrderResBean) {
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        String replenishJson = gson.toJson(queryReplenishOrderResBean);
                        MyDialog.showDialog(context, "AAA", replenishJson);
                        MyLogger.getInstance().i(TAG, "同步补货信息：" + replenishJson);
                        if ("0".equals(queryReplenishOrderResBean.getReturnCode())) {
                            // The server total is saved before the comparison, so the follow-up
                            // size read from Config equals that total.
                            Config.setReplenishDataMaxSize(String.valueOf(queryReplenishOrderResBean.getTotalSize()));
                            // A page cut short by orders the server gained since is asked for again whole.
                            if (queryReplenishOrderResBean.getTotalSize() > Integer.parseInt(pageSize)) {
                                // With pageSize "20" and a total of 35 the follow-up asks for "35"
                                // with the same index and type; its reply fits and is stored.
                                // listen is handed on and this reply returns first, so only the
                                // final reply is reported.
                                syncDownLoadReplenish(context, salesAccount, token, queryType, pageIndex, Config.getReplenishDataMaxSize(), listen);
                                return;
                            }
                            // Stored only for a "0" reply whose total fits in the requested size.
                            fillReplenishInfo(salesAccount, queryReplenishOrderResBean);
                        }
                        // Reached for every reply that is not handed on, including non-zero codes,
                        // which are reported without being stored.
                        if (listen != null) {
                            listen.onFinished(replenishJson);
                        }
                    }
                });
    }

    /**
     * 同步下载补货信息
     * @param context
     * @param salesAccount
     * @param token
     * @param queryType
     * @param pageIndex
     * @param pageSize
     */
    public void syncDownLoadReplenish(Context context, String salesAccount, String token,
                                      String queryType, String pageIndex, String pageSize) {
        // Same download as the overload above, without a listener; a failure is only logged.
        PowerCloudHelper.getInstance().queryReplenishOrder(salesAccount, token, queryType, pageIndex, pageSize)
                .subscribe(new Subscriber<QueryReplenishOrderResBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        String errString = gson.toJson(e);
                        MyLogger.getInstance().e(TAG, "同步补货信息异常：" + errString);
                    }

                    @Override
                    public void onNext(QueryReplenishOrderResBean queryReplenishOrderResBean) {
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        String replenishJson = gson.toJson(queryReplenishOrderResBean);
                        MyDialog.showDialog(context, "AAA", replenishJson);
                        MyLogger.getInstance().i(TAG, "同步补货信息：" + replenishJson);
                        if ("0".equals(queryReplenishOrderResBean.getReturnCode())) {
                            Config.setReplenishDataMaxSize(String.valueOf(queryReplenishOrderResBean.getTotalSize()));
                            // A page cut short by orders the server gained since is asked for again whole.
                            if (queryReplenishOrderResBean.getTotalSize() > Integer.parseInt(pageSize)) {
                                // The follow-up request uses the stored total as its size, as in
                                // the overload above, and this reply is dropped.
                                syncDownLoadReplenish(context, salesAccount, token, queryType, pageIndex, Config.getReplenishDataMaxSize());
                                return;
                            }
                            fillReplenishInfo(salesAccount, queryReplenishOrderResBean);
                        }
                    }
                });
    }

    /**
     * Rebuilds the account's replenish data from the reply under the instance lock: clears the
     * lines and serials of the old orders, then the orders, then saves each new order with its
     * lines and serials.
     */
    private void fillReplenishInfo(String salesAccount, QueryReplenishOrderResBean queryReplenishOrderResBean) {
        synchronized (this) {
            List<QueryReplenishOrderResBean.OrderInfo> orderInfoList = queryReplenishOrderResBean.getOrderDtoList();
            // A null account returns before anything is deleted.
            if (salesAccount == null) {
                MyLogger.getInstance().e(TAG, "salesAccount is null");
                return;
            }
            // The old order codes are read before the orders are deleted, because lines and
            // serials are keyed by order code only and could not be found once the orders are
            // gone.
            List<ReplenishInfo> replenishInfoList = ReplenishDbManager.queryBySalesAccount(salesAccount);
            if (replenishInfoList != null && !replenishInfoList.isEmpty()) {
                for (ReplenishInfo replenishInfo : replenishInfoList) {
                    ReplenishItemDbManager.deleteByOrderCode(replenishInfo.getOrderCode());
                    ReplenishDetailsDbManager.deleteByOrderCode(replenishInfo.getOrderCode());
                }
            }
            ReplenishDbManager.deleteBySalesAccount(salesAccount);

            MyLogger.getInstance().i(TAG, "清空所有补货信息数据");
            // With no orders in the reply the account is left with no replenish data at all.
            if (orderInfoList == null || orderInfoList.isEmpty()) {
                return;
            }
            // For each order the header, product lines and serial numbers are saved in that order;
            // a failed header insert is only logged, and its lines and serials are still saved.
            for (QueryReplenishOrderResBean.OrderInfo orderInfo : orderInfoList) {
                MyLogger.getInstance().i(TAG, "订单号：" + orderInfo.getOrderCode());
                saveReplenish(salesAccount, orderInfo);
                saveReplenishItem(orderInfo);
                saveReplenishDetails(orderInfo);
            }
        }
    }

    /**
     * Copies the order fields unchanged into one row for the account; money values are stored as
     * received and multiplied by 100 only when read back by fillReplenishRes.
     */
    private void saveReplenish(String salesAccount, QueryReplenishOrderResBean.OrderInfo orderInfo) {
        ReplenishInfo replenishInfo = new ReplenishInfo();
        replenishInfo.setSalesAccount(salesAccount);
        replenishInfo.setOrderCode(orderInfo.getOrderCode());
        replenishInfo.setStatus(orderInfo.getStatus());
        replenishInfo.setRemark(orderInfo.getRemark());
        replenishInfo.setOrderType(orderInfo.getOrderType());
        replenishInfo.setDeposit(orderInfo.getDeposit());
        replenishInfo.setCreateTime(orderInfo.getCreateTime());
        replenishInfo.setCount(orderInfo.getCount());
        replenishInfo.setAmount(orderInfo.getAmount());
        replenishInfo.setPayAmount(orderInfo.getPayAmount());
        replenishInfo.setDeliveryAddr(orderInfo.getDeliveryAddr());
        replenishInfo.setMobile(orderInfo.getMobile());
        replenishInfo.setReceiverName(orderInfo.getReceiverName());
        replenishInfo.setUpdateTime(orderInfo.getUpdateTime());
        // A negative id is logged as an error with the order code; the caller goes on either way.
        long id = ReplenishDbManager.insert(replenishInfo);
        if (id >= 0) {
            MyLogger.getInstance().i(TAG, "插入本地数据库成功ID：" + id);
        } else {
            MyLogger.getInstance().e(TAG, "插入本地数据库失败：" + orderInfo.getOrderCode());
        }
    }

    /**
     * Saves all product lines of one order in a single batch insert; an order with no lines
     * inserts nothing.
     */
    private void saveReplenishItem(QueryReplenishOrderResBean.OrderInfo orderInfo){
        List<QueryReplenishOrderResBean.ProductInfo> productInfoList = orderInfo.getProductDtoList();
        List<ReplenishItem> replenishItemList = new ArrayList<>();
        if (productInfoList != null && !productInfoList.isEmpty()) {
            for (QueryReplenishOrderResBean.ProductInfo productInfo : productInfoList) {
                MyLogger.getInstance().i(TAG, "productModel: " + productInfo.getProductModel());
                ReplenishItem replenishItem = new ReplenishItem();
                replenishItem.setOrderCode(orderInfo.getOrderCode());
                replenishItem.setProductModel(productInfo.getProductModel());
                replenishItem.setPackagePrice(productInfo.getPackagePrice());
                replenishItem.setProductCount(productInfo.getProductCount());
                replenishItemList.add(replenishItem);
            }
            ReplenishItemDbManager.insert(replenishItemList);
        }
    }

    /**
     * Saves one row per serial number, tagged with the order code and the line's product model.
     * Each product's serials go in as their own batch.
     */
    private void saveReplenishDetails(QueryReplenishOrderResBean.OrderInfo orderInfo){
        List<QueryReplenishOrderResBean.ProductInfo> productInfoList = orderInfo.getProductDtoList();
        List<ReplenishDetails> replenishDetailsList = new ArrayList<>();
        if (productInfoList != null && !productInfoList.isEmpty()) {
            for (QueryReplenishOrderResBean.ProductInfo productInfo : productInfoList) {
                List<QueryReplenishOrderResBean.ProductSnInfo> productSnInfoList = productInfo.getProductSnDtoList();
                if (productSnInfoList != null && !productSnInfoList.isEmpty()) {
                    for (QueryReplenishOrderResBean.ProductSnInfo productSnInfo : productSnInfoList) {
                        ReplenishDetails replenishDetails = new ReplenishDetails();
                        replenishDetails.setOrderCode(orderInfo.getOrderCode());
                        replenishDetails.setProductModel(productInfo.getProductModel());
                        replenishDetails.setProductSn(productSnInfo.getProductSn());
                        replenishDetailsList.add(replenishDetails);
                    }
                    ReplenishDetailsDbManager.insert(replenishDetailsList);
                    // The list is emptied after each batch so the next product's insert does not
                    // repeat these rows.
                    replenishDetailsList.clear();
                }
            }
        }
    }

    /**
     * 添加用户订单
     * @param list
     * @param callbackContext
     */
    public void addUserOrder(List<UserOrderWaitInfo> list, CallbackContext callbackContext) {
        // Errors inside fillUserOrderWaitInfo are already reported there, so this catch sees only
        // what escapes that handler.
        try {
            fillUserOrderWaitInfo(list, callbackContext);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "用户订单插入本地数据异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * Inserts the orders exactly as given, with no status fields set here, and replies with the
     * success object only after the insert returns; an exception goes to the error callback
     * instead.
     */
    private void fillUserOrderWaitInfo(List<UserOrderWaitInfo> list, CallbackContext callbackContext) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(RETURNCODE, "0");
            jsonObject.put(ERRORMESSAGE, SUCCESS);

            UserOrderWaitDbManager.insert(list);
            MyLogger.getInstance().i(TAG, "用户订单出入本地数据库成功");
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "用户订单插入本地数据库异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 同步上传用户订单
     * @param context
     * @param salesAccount
     * @param token
     */
    public void syncUpLoadUserOrder(Context context, String salesAccount, String token) {
        // Uploads the account's waiting orders as one batch grouped by customer mobile and writes
        // the outcome back onto the rows. Nothing is sent when no row is in status "0" or "2".
        AddUserOrderListReqBean addUserOrderListReqBean = new AddUserOrderListReqBean();
        addUserOrderListReqBean.setSalesAccount(salesAccount);
        addUserOrderListReqBean.setToken(token);
        List<AddUserOrderListReqBean.BatchUserOrderInfo> addUserOrderReqDtoList = new ArrayList<>();
        List<String> mobileList = new ArrayList<>();
        // Only rows with status "0" or "2" are collected; the list is final because both result
        // callbacks use it.
        final List<UserOrderWaitInfo> userOrderWaitInfoList = UserOrderWaitDbManager.queryBySalesAccountAndStatus(salesAccount, "0", "2");
        if (userOrderWaitInfoList != null && !userOrderWaitInfoList.isEmpty()) {
            // The salesperson's mobile for the whole request is taken from the first row only.
            addUserOrderListReqBean.setSalesMobile(userOrderWaitInfoList.get(0).getSalesMobile());
            // Status "3" keeps these rows out of the "0"/"2" query of a run that starts while this
            // request is pending.
            UserOrderWaitDbManager.updateByStatus(salesAccount, "3");
            // Distinct customer mobiles, in first-seen order; each becomes one customer entry of
            // the request.
            for (UserOrderWaitInfo info : userOrderWaitInfoList) {
                if (!mobileList.contains(info.getMobile())) {
                    mobileList.add(info.getMobile());
                }
            }
            MyLogger.getInstance().i(TAG, "size: " + mobileList.size());
            for (String mobile : mobileList) {
                MyLogger.getInstance().i(TAG, "mobile: " + mobile);
                AddUserOrderListReqBean.BatchUserOrderInfo batchUserOrderInfo = new AddUserOrderListReqBean.BatchUserOrderInfo();
                // Holds every row with this mobile, so it has at least one row, since the mobile
                // came from the same list.
                List<UserOrderWaitInfo> list = findUserOrderWaitInfoByMobile(userOrderWaitInfoList, mobile);
                if (list != null && !list.isEmpty()) {
                    // Customer fields come from the first row of the group. An empty cert type
                    // sends both the type and the URL as null, even when a URL was stored.
                    if (list.get(0).getCertType().equals("")) {
                        batchUserOrderInfo.setCertType(null);
                        batchUserOrderInfo.setCertUrl(null);
                    } else {
                        batchUserOrderInfo.setCertType(list.get(0).getCertType());
                        batchUserOrderInfo.setCertUrl(list.get(0).getCertUrl());
                    }
                    batchUserOrderInfo.setContractUrl(list.get(0).getContractUrl());
                    batchUserOrderInfo.setHomeAddr(list.get(0).getHomeAddr());
                    // Empty latitude, longitude, emergency mobile, referee mobile and remark go
                    // out as null instead of as empty text.
                    if (list.get(0).getLatitude().equals("")) {
                        batchUserOrderInfo.setLatitude(null);
                    } else {
                        batchUserOrderInfo.setLatitude(list.get(0).getLatitude());
                    }
                    if (list.get(0).getLongitude().equals("")) {
                        batchUserOrderInfo.setLongitude(null);
                    } else {
                        batchUserOrderInfo.setLongitude(list.get(0).getLongitude());
                    }
                    batchUserOrderInfo.setMobile(list.get(0).getMobile());
                    batchUserOrderInfo.setName(list.get(0).getName());
                    if (list.get(0).getEmergencyMobile().equals("")) {
                        batchUserOrderInfo.setEmergencyMobile(null);
                    } else {
                        batchUserOrderInfo.setEmergencyMobile(list.get(0).getEmergencyMobile());
                    }
                    if (list.get(0).getRefereeMobile().equals("")) {
                        batchUserOrderInfo.setRefereeMobile(null);
                    } else {
                        batchUserOrderInfo.setRefereeMobile(list.get(0).getRefereeMobile());
                    }
                    batchUserOrderInfo.setRegion(list.get(0).getRegion());
                    if (list.get(0).getRemark().equals("")) {
                        batchUserOrderInfo.setRemark(null);
                    } else {
                        batchUserOrderInfo.setRemark(list.get(0).getRemark());
                    }
                    batchUserOrderInfo.setSex(list.get(0).getSex());
                    List<AddUserOrderListReqBean.BatchOrderInfo> orderInfoList = new ArrayList<>();
                    // Every row of the group becomes one order under this customer, carrying its
                    // own product, package and discount fields.
                    for (UserOrderWaitInfo waitInfo : list) {
                        AddUserOrderListReqBean.BatchOrderInfo batchOrderInfo = new AddUserOrderListReqBean.BatchOrderInfo();
                        batchOrderInfo.setProductSn(waitInfo.getProductSn());
                        batchOrderInfo.setProductModel(waitInfo.getProductModel());
                        batchOrderInfo.setPackagePrice(waitInfo.getPackagePrice());
                        batchOrderInfo.setPolicyCode(waitInfo.getPolicyCode());
                        batchOrderInfo.setPackageCode(waitInfo.getPackageCode());
                        batchOrderInfo.setOrderCode(waitInfo.getOrderCode());
                        batchOrderInfo.setDiscountPrice(waitInfo.getDiscountPrice());
                        batchOrderInfo.setDiscountPkgId(waitInfo.getDiscountPkgId());
                        orderInfoList.add(batchOrderInfo);
                    }
                    batchUserOrderInfo.setOrderList(orderInfoList);
                    addUserOrderReqDtoList.add(batchUserOrderInfo);
                }
            }
            addUserOrderListReqBean.setAddUserOrderReqDtoList(addUserOrderReqDtoList);

            // Rows reset after a transport failure are collected here for one update call.
            final List<UserOrderWaitInfo> updateUserOrderWaitList = new ArrayList<>();
            PowerCloudHelper.getInstance().addUserOrderList(addUserOrderListReqBean).subscribe(new Subscriber<SubmitOrderResBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A transport failure returns every row to status "0" with returnCode "-1" and
                    // message "waiting", which makes the whole batch eligible again on the next
                    // run.
                    for (UserOrderWaitInfo userOrderWaitInfo : userOrderWaitInfoList) {
                        userOrderWaitInfo.setSubmitStatus("0");
                        userOrderWaitInfo.setReturnCode("-1");
                        userOrderWaitInfo.setErrorMessage("waiting");
                        updateUserOrderWaitList.add(userOrderWaitInfo);
                        MyLogger.getInstance().e(TAG, "上传失败:" + userOrderWaitInfo.getOrderCode());
                    }
                    MyLogger.getInstance().e(TAG, "上传失败:" + e.getMessage());
                    UserOrderWaitDbManager.update(updateUserOrderWaitList);
                }

                @Override
                public void onNext(SubmitOrderResBean submitOrderResBean) {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    String responseJson = gson.toJson(submitOrderResBean);
                    MyDialog.showDialog(context, "AAA", responseJson);
                    MyLogger.getInstance().i(TAG, "批量添加用户订单" + responseJson);
                    // The reply is shown and logged before updateUserOrderStatus writes the
                    // per-row outcome.
                    updateUserOrderStatus(userOrderWaitInfoList, submitOrderResBean);
                }
            });
        } else {
            MyLogger.getInstance().i(TAG, "无用户订单需要上传");
        }
    }

    /**
     * Returns the first row whose order code equals the given one, or null when none does. Each
     * row's order code must be non-null, because equals is called on it.
     */
    private UserOrderWaitInfo findUserOrderWaitInfoByOrderCode(List<UserOrderWaitInfo> list, String orderCode) {
        for (UserOrderWaitInfo info : list) {
            if (info.getOrderCode().equals(orderCode)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Returns a new list of all rows with this mobile, in list order; it is empty, never null,
     * when none match.
     */
    private List<UserOrderWaitInfo> findUserOrderWaitInfoByMobile(List<UserOrderWaitInfo> list, String mobile) {
        List<UserOrderWaitInfo> userOrderWaitInfoList = new ArrayList<>();
        for (UserOrderWaitInfo info : list) {
            if (info.getMobile().equals(mobile)) {
                userOrderWaitInfoList.add(info);
            }
        }
        return userOrderWaitInfoList;
    }

    /**
     * Writes the batch result onto the order rows: "0" marks every row "1"; another code with no
     * failed list marks every row "2"; another code with a failed list marks every row "1" and
     * then the listed order codes "2".
     */
    private void updateUserOrderStatus(List<UserOrderWaitInfo> list, SubmitOrderResBean submitOrderResBean) {
        List<UserOrderWaitInfo> updateUserOrderWaitList = new ArrayList<>();
        MyLogger.getInstance().i(TAG, "returnCode：" + submitOrderResBean.getReturnCode());
        if ("0".equals(submitOrderResBean.getReturnCode())) {
            MyLogger.getInstance().i(TAG, "updateUserOrderStatus");
            for (UserOrderWaitInfo userOrderWaitInfo : list) {
                userOrderWaitInfo.setSubmitStatus("1");
                userOrderWaitInfo.setReturnCode(submitOrderResBean.getReturnCode());
                userOrderWaitInfo.setErrorMessage(submitOrderResBean.getErrorMessage());
                updateUserOrderWaitList.add(userOrderWaitInfo);
                MyLogger.getInstance().i(TAG, "订单号上传成功" + userOrderWaitInfo.getOrderCode());
            }
            UserOrderWaitDbManager.update(updateUserOrderWaitList);
        } else {
            List<String> failedOrderCodeList = submitOrderResBean.getFailedOrderCodeList();
            // With no failed codes listed the whole batch is treated as failed, so every row goes
            // back to "2" and is resent on the next run.
            if (failedOrderCodeList == null || failedOrderCodeList.isEmpty()) {
                for (UserOrderWaitInfo userOrderWaitInfo : list) {
                    userOrderWaitInfo.setSubmitStatus("2");
                    userOrderWaitInfo.setReturnCode(submitOrderResBean.getReturnCode());
                    userOrderWaitInfo.setErrorMessage(submitOrderResBean.getErrorMessage());
                    updateUserOrderWaitList.add(userOrderWaitInfo);
                    MyLogger.getInstance().e(TAG, "上传失败订单号:" + userOrderWaitInfo.getOrderCode());
                }
                UserOrderWaitDbManager.update(updateUserOrderWaitList);
            } else {
                updateUserOrderWaitList.clear();
                // For a batch of orders X, Y, Z with Y listed as failed, X and Z end "1" with code
                // "0" and "SUCCESS", and Y ends "2" with the server's code and message.
                for (UserOrderWaitInfo userOrderWaitInfo : list) {
                    userOrderWaitInfo.setSubmitStatus("1");
                    userOrderWaitInfo.setReturnCode("0");
                    userOrderWaitInfo.setErrorMessage(SUCCESS);
                    updateUserOrderWaitList.add(userOrderWaitInfo);
                    MyLogger.getInstance().i(TAG, "先修改为成功:" + userOrderWaitInfo.getOrderCode());
                }
                UserOrderWaitDbManager.update(updateUserOrderWaitList);
                updateUserOrderWaitList.clear();
                for (String failedOrderCode : failedOrderCodeList) {
                    MyLogger.getInstance().e(TAG, "返回失败的订单号：" + failedOrderCode);
                    // A listed code that is not in this batch is logged and then skipped.
                    UserOrderWaitInfo userOrderWaitInfo = findUserOrderWaitInfoByOrderCode(list, failedOrderCode);
                    if (userOrderWaitInfo != null) {
                        userOrderWaitInfo.setSubmitStatus("2");
                        userOrderWaitInfo.setReturnCode(submitOrderResBean.getReturnCode());
                        userOrderWaitInfo.setErrorMessage(submitOrderResBean.getErrorMessage());
                        updateUserOrderWaitList.add(userOrderWaitInfo);
                    }
                }
                UserOrderWaitDbManager.update(updateUserOrderWaitList);
            }
        }
    }

    /**
     * 查询用户订单
     * @param queryMobile
     * @param salesAccount
     * @param pageIndex
     * @param pageSize
     * @param callbackContext
     */
    public void queryUserOrder(String queryMobile, String salesAccount, String pageIndex, String pageSize,
                               CallbackContext callbackContext) {
        // Answers the JS user-order query: a page of order rows picks the customer mobiles, and
        // each mobile is returned with all of its stored orders and money fields multiplied by
        // 100.
        try {
            LocalUserOrderResBean localUserOrderResBean = new LocalUserOrderResBean();
            List<LocalUserOrderResBean.LocalUserOrderRes> localUserOrderResList = new ArrayList<>();
            List<String> mobileList = new ArrayList<>();
            int offset = 0;
            // Unlike queryUser, index and size default on their own: an empty index gives offset 0
            // and an empty size gives limit 1000. An index of "4" gives offset 3; "0" is clamped
            // to 0.
            if (!"".equals(pageIndex)) {
                offset = Integer.parseInt(pageIndex) - 1;
                if (offset < 0) {
                    offset = 0;
                }
            }
            int limit = 1000;
            if (!"".equals(pageSize)) {
                limit = Integer.parseInt(pageSize);
            }
            List<UserOrderLocalInfo> localInfoList = null;
            // A null or empty mobile lists orders of the whole account; otherwise only that
            // customer's orders.
            if (queryMobile != null && !"".equals(queryMobile)) {
                localInfoList = UserOrderLocalDbManager.queryByUserMobile(salesAccount, queryMobile, offset, limit);
            } else {
                localInfoList = UserOrderLocalDbManager.queryBySalesAccount(salesAccount, offset, limit);
            }
            // The page decides only which mobiles appear, in first-seen order; their orders are
            // read again below.
            if (localInfoList != null && !localInfoList.isEmpty()) {
                for (UserOrderLocalInfo info : localInfoList) {
                    String mobile = info.getMobile();
                    if (!mobileList.contains(mobile)) {
                        mobileList.add(mobile);
                    }
                }
            }
            for (String mobile : mobileList) {
                // The second query has no offset or limit, so each customer gets all of their
                // orders. A page of 10 rows spread over two mobiles yields two entries holding
                // every order of those two customers.
                List<UserOrderLocalInfo> orderLocalInfoList = UserOrderLocalDbManager.queryByUserMobile(salesAccount, mobile);
                LocalUserOrderResBean.LocalUserOrderRes localUserOrderRes = new LocalUserOrderResBean.LocalUserOrderRes();
                localUserOrderRes.setMobile(mobile);
                List<LocalUserOrderResBean.UserOrderRes> userOrderResList = new ArrayList<>();
                if (orderLocalInfoList != null && !orderLocalInfoList.isEmpty()) {
                    for (UserOrderLocalInfo info : orderLocalInfoList) {
                        LocalUserOrderResBean.UserOrderRes orderRes = new LocalUserOrderResBean.UserOrderRes();
                        orderRes.setCertType(info.getCertType());
                        orderRes.setCertUrl(info.getCertUrl());
                        orderRes.setContractUrl(info.getContractUrl());
                        orderRes.setActiveCode(info.getActiveCode());
                        orderRes.setCreateTime(info.getCreateTime());
                        orderRes.setEmergencyMobile(info.getEmergencyMobile());
                        orderRes.setHomeAddr(info.getHomeAddr());
                        orderRes.setName(info.getName());
                        orderRes.setOrderCode(info.getOrderCode());
                        orderRes.setProductModel(info.getProductModel());
                        orderRes.setProductSn(info.getProductSn());
                        orderRes.setRefereeMobile(info.getRefereeMobile());
                        orderRes.setRegion(info.getRegion());
                        orderRes.setSex(info.getSex());
                        orderRes.setStatus(info.getStatus());
                        // Paid, repaid, total, package price and balance are each multiplied by
                        // 100; a paid amount of 30.5 becomes "3050.0".
                        BigDecimal payAmount = new BigDecimal(info.getPayAmount());
                        orderRes.setPayAmount(payAmount.multiply(new BigDecimal("100")).toString());
                        BigDecimal repayAmount = new BigDecimal(info.getRepayAmount());
                        orderRes.setRepayAmount(repayAmount.multiply(new BigDecimal("100")).toString());
                        BigDecimal totalAmount = new BigDecimal(info.getTotalAmount());
                        orderRes.setTotalAmount(totalAmount.multiply(new BigDecimal("100")).toString());
                        orderRes.setPolicyCode(info.getPolicyCode());
                        orderRes.setRemark(info.getRemark());
                        orderRes.setLatitude(info.getLatitude());
                        orderRes.setLongitude(info.getLongitude());
                        orderRes.setRemainPaydays(info.getRemainPaydays());
                        orderRes.setPackageName(info.getPackageName());
                        BigDecimal packagePrice = new BigDecimal(info.getPackagePrice());
                        orderRes.setPackagePrice(packagePrice.multiply(new BigDecimal("100")).toString());
                        BigDecimal balance = new BigDecimal(info.getBalance());
                        orderRes.setBalance(balance.multiply(new BigDecimal("100")).toString());
                        orderRes.setPackageDays(info.getPackageDays());
                        // The order type comes from the stock row with the same serial number;
                        // with no such row it stays unset and appears as null in the JSON.
                        StockInfo stockInfo = StockDbManager.queryStockByProductSn(salesAccount, info.getProductSn());
                        if (stockInfo != null) {
                            orderRes.setOrderType(String.valueOf(stockInfo.getOrderType()));
                        }
                        userOrderResList.add(orderRes);
                    }
                }
                localUserOrderRes.setUserOrderResList(userOrderResList);
                localUserOrderResList.add(localUserOrderRes);
            }
            localUserOrderResBean.setReturnCode("0");
            localUserOrderResBean.setErrorMessage(SUCCESS);
            localUserOrderResBean.setLocalUserOrderResList(localUserOrderResList);
            // totalSize counts every order row of the account, not the number of customers
            // returned and not only this page.
            List<UserOrderLocalInfo> allLocalInfoList = UserOrderLocalDbManager.queryBySalesAccount(salesAccount);
            if (allLocalInfoList != null) {
                localUserOrderResBean.setTotalSize(allLocalInfoList.size());
            } else {
                localUserOrderResBean.setTotalSize(0);
            }
            Gson gson = new GsonBuilder().serializeNulls().create();
            String localUserOrderString = gson.toJson(localUserOrderResBean);
            MyLogger.getInstance().i(TAG, "查询用户订单返回给JS信息：" + localUserOrderString);
            JSONObject jsonObject = new JSONObject(localUserOrderString);
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询用户订单异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 同步下载用户订单
     * @param context
     * @param salesAccount
     * @param token
     * @param pageIndex
     * @param pageSize
     */
    public void syncDownLoadUserOrder(Context context, String salesAccount, String token, String pageIndex, String pageSize){
        // Fetches the account's user orders from the server and, on a returnCode of "0", replaces
        // the local order rows. onError is empty, so a failure leaves no log line and the stored
        // orders are kept.
        PowerCloudHelper.getInstance().queryOrder(salesAccount, token, pageIndex, pageSize).subscribe(new Subscriber<QueryOrderResBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(QueryOrderResBean queryOrderResBean) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                String queryOrderString = gson.toJson(queryOrderResBean);
                MyDialog.showDialog(context, "AAA", queryOrderString);
                MyLogger.getInstance().i(TAG, "同步订单信息：" + queryOrderString);
                if ("0".equals(queryOrderResBean.getReturnCode())) {
                    Config.setUserOrderDataMaxSize(String.valueOf(queryOrderResBean.getTotalSize()));
                    // A page cut short is asked for again whole.
                    if (queryOrderResBean.getTotalSize() > Integer.parseInt(pageSize)) {
                        // Requests again with the same index and the stored total as size; with
                        // pageSize "100" and a total of 250 the follow-up asks for "250", and this
                        // reply is not stored.
                        syncDownLoadUserOrder(context, salesAccount, token, pageIndex, Config.getUserOrderDataMaxSize());
                        return;
                    }
                    // Stored only for a "0" reply whose total fits in the requested size.
                    fillUserOrderLocalInfo(salesAccount, queryOrderResBean);
                }
            }
        });
    }

    /**
     * 同步下载用户订单
     * @param context
     * @param salesAccount
     * @param token
     * @param pageIndex
     * @param pageSize
     * @param listen
     */
    public void syncDownLoadUserOrder(Context context, String salesAccount, String token, String pageIndex, String pageSize, QueryDataListen listen){
        // Same download as the overload above, but failures are logged and the listener gets one
        // message per request chain.
        PowerCloudHelper.getInstance().queryOrder(salesAccount, token, pageIndex, pageSize).subscribe(new Subscriber<QueryOrderResBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                MyLogger.getInstance().e(TAG, "同步用户订单异常：" + e.getMessage());
                if (listen != null) {
                    listen.onFinished(e.getMessage());
                }
            }

            @Override
            public void onNext(QueryOrderResBean queryOrderResBean) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                String queryOrderString = gson.toJson(queryOrderResBean);
                MyDialog.showDialog(context, "AAA", queryOrderString);
                MyLogger.getInstance().i(TAG, "同步用户订单信息：" + queryOrderString);
                if ("0".equals(queryOrderResBean.getReturnCode())) {
                    Config.setUserOrderDataMaxSize(String.valueOf(queryOrderResBean.getTotalSize()));
                    // A page cut short is asked for again whole.
                    if (queryOrderResBean.getTotalSize() > Integer.parseInt(pageSize)) {
                        // listen is handed on and this reply returns before notifying, so only the
                        // final reply reaches the listener.
                        syncDownLoadUserOrder(context, salesAccount, token, pageIndex, Config.getUserOrderDataMaxSize(), listen);
                        return;
                    }
                    fillUserOrderLocalInfo(salesAccount, queryOrderResBean);
                }
                // Reached for every reply that is not handed on, including non-zero codes, which
                // are reported without being stored.
                if (listen != null) {
                    listen.onFinished(queryOrderString);
                }
            }
        });
    }

    /**
     * Replaces the account's local user orders with those in the reply, under the instance lock,
     * copying every field unchanged, money values included.
     */
    private void fillUserOrderLocalInfo(String salesAccount, QueryOrderResBean queryOrderResBean){
        synchronized (this){
            List<QueryOrderResBean.UserOrder> userOrderList = queryOrderResBean.getUserOrderDtoList();
            // A null account only logs; nothing is deleted or inserted.
            if (salesAccount != null) {
                // The delete comes before the emptiness check, so a "0" reply with no orders
                // clears the account's local orders.
                UserOrderLocalDbManager.deleteBySalesAccount(salesAccount);
                MyLogger.getInstance().i(TAG, "删除所有用户订单信息");
                List<UserOrderLocalInfo> userOrderLocalInfoList = new ArrayList<>();
                if (userOrderList != null && !userOrderList.isEmpty()) {
                    for (QueryOrderResBean.UserOrder userOrder : userOrderList) {
                        UserOrderLocalInfo userOrderLocalInfo = new UserOrderLocalInfo();
                        userOrderLocalInfo.setSalesAccount(salesAccount);
                        userOrderLocalInfo.setOrderCode(userOrder.getOrderCode());
                        userOrderLocalInfo.setCertType(userOrder.getCertType());
                        userOrderLocalInfo.setCertUrl(userOrder.getCertUrl());
                        userOrderLocalInfo.setContractUrl(userOrder.getContractUrl());
                        userOrderLocalInfo.setActiveCode(userOrder.getActiveCode());
                        userOrderLocalInfo.setCreateTime(userOrder.getCreateTime());
                        userOrderLocalInfo.setEmergencyMobile(userOrder.getEmergencyMobile());
                        userOrderLocalInfo.setHomeAddr(userOrder.getHomeAddr());
                        userOrderLocalInfo.setMobile(userOrder.getMobile());
                        userOrderLocalInfo.setName(userOrder.getName());
                        userOrderLocalInfo.setProductModel(userOrder.getProductModel());
                        userOrderLocalInfo.setProductSn(userOrder.getProductSn());
                        userOrderLocalInfo.setRefereeMobile(userOrder.getRefereeMobile());
                        userOrderLocalInfo.setRegion(userOrder.getRegion());
                        userOrderLocalInfo.setSex(userOrder.getSex());
                        userOrderLocalInfo.setStatus(userOrder.getStatus());
                        userOrderLocalInfo.setPayAmount(userOrder.getPayAmount());
                        userOrderLocalInfo.setTotalAmount(userOrder.getTotalAmount());
                        userOrderLocalInfo.setRepayAmount(userOrder.getRepayAmount());
                        userOrderLocalInfo.setPolicyCode(userOrder.getPolicyCode());
                        userOrderLocalInfo.setRemark(userOrder.getRemark());
                        userOrderLocalInfo.setLatitude(userOrder.getLatitude());
                        userOrderLocalInfo.setLongitude(userOrder.getLongitude());
                        userOrderLocalInfo.setRemainPaydays(userOrder.getRemainPaydays());
                        userOrderLocalInfo.setPackageName(userOrder.getPackageName());
                        userOrderLocalInfo.setPackagePrice(userOrder.getPackagePrice());
                        userOrderLocalInfo.setBalance(userOrder.getBalance());
                        userOrderLocalInfo.setPackageDays(userOrder.getPackageDays());
                        userOrderLocalInfo.setInfoFlag(userOrder.getInfoFlag());
                        userOrderLocalInfo.setPlatformType(userOrder.getPlatformType());
                        userOrderLocalInfoList.add(userOrderLocalInfo);
                    }
                    // All mapped orders go in as one batch insert.
                    UserOrderLocalDbManager.insert(userOrderLocalInfoList);
                    MyLogger.getInstance().i(TAG, "用户订单同步成功");
                }
            } else {
                MyLogger.getInstance().e(TAG, "salesAccount is null");
            }
        }
    }

    /**
     * 开启token检查及数据上传的轮询
     * @param context
     */
    public void startMonitorData(Context context) {
        // Each run reads the stored account, refreshes its token if needed and triggers
        // NativeHelper.syncUpLoad. With no stored account the run does nothing but reschedule
        // itself.
        dataRunable = () -> {
            AccountInfo accountInfo = AccountDbManager.query();
            if (accountInfo != null) {
                boolean tokenExpired = TokenMgr.getInstance().isTokenExpired(accountInfo.getSalesAccount());
                // If the token has expired, the upload waits for the callback of updateToken.
                if (tokenExpired) {
                    MyLogger.getInstance().i(TAG, "token 已经过期需要更新token");
                    // The upload waits for this callback. Code 0 uploads with the new token; any
                    // other code still uploads, with the stored token.
                    TokenMgr.getInstance().updateToken(accountInfo.getSalesAccount(), (code, token) -> {
                        if (code == 0) {
                            MyLogger.getInstance().i(TAG, "更新token成功");
                            NativeHelper.getInstance().syncUpLoad(context, accountInfo.getSalesAccount(), token);
                        } else {
                            NativeHelper.getInstance().syncUpLoad(context, accountInfo.getSalesAccount(), accountInfo.getToken());
                            MyLogger.getInstance().e(TAG, "token 更新失败");
                        }
                    });
                } else {
                    MyLogger.getInstance().i(TAG, "不需要更新token");
                    NativeHelper.getInstance().syncUpLoad(context, accountInfo.getSalesAccount(), accountInfo.getToken());
                }
            }
            // The next run is scheduled here, whether or not an account was found and before any
            // token callback has come back.
            handler.postDelayed(dataRunable, 1800000L);
        };
        // The first run comes 1800000 ms, thirty minutes, after this call, not immediately.
        handler.postDelayed(dataRunable, 1800000L);
    }

    /**
     * 开启版本检查
     */
    public void startMonitorUpgrade(Activity activity, Context context) {
        // Each run asks NativeHelper.appUpgrade to check for an upgrade with fixed arguments, then
        // schedules the next run.
        upgradeRunable = () -> {
            NativeHelper.getInstance().appUpgrade(activity, context, "auth", "YOUR_APP_KEY",
                    "1", "android_power");
            // Later checks follow every 30000 ms, thirty seconds.
            handler.postDelayed(upgradeRunable, 30000L);
        };
        // A 1 ms delay makes the first check run almost at once, on the Handler's thread.
        handler.postDelayed(upgradeRunable, 1L);
    }

    /**
     * 停止版本检查轮询
     */
    public void stopMonitorUpgrade() {
        // The runnable reposts itself only when it runs, so removing its pending post ends the
        // cycle. The null checks cover a call before startMonitorUpgrade has set the runnable.
        if (handler != null && upgradeRunable != null) {
            handler.removeCallbacks(upgradeRunable);
        }
    }

    /**
     * 停止轮询
     */
    public void stopMonitorData() {
        // Removes the pending upload run, which ends the thirty-minute cycle; before
        // startMonitorData has run there is nothing to remove.
        if (handler != null && dataRunable != null) {
            handler.removeCallbacks(dataRunable);
        }
    }

    /**
     * Sets the message count to the total number of rows the three wait-table queries return for
     * the account: 2 users, 3 pictures and 1 order give 6. A failure is only logged, and the count
     * is then left as it was.
     */
    public void initMessageCount(String salesAccount) {
        try {
            long count = 0;
            List<UserWaitInfo> userWaitList = UserWaitDbManager.queryUserBySalesAccount(salesAccount);
            if (userWaitList != null && !userWaitList.isEmpty()) {
                count += userWaitList.size();
            }
            List<PicInfo> picInfoList = PicDbManager.queryBySalesAccount(salesAccount);
            if (picInfoList != null && !picInfoList.isEmpty()) {
                count += picInfoList.size();
            }
            List<UserOrderWaitInfo> orderWaitInfoList = UserOrderWaitDbManager.queryBySalesAccount(salesAccount);
            if (orderWaitInfoList != null && !orderWaitInfoList.isEmpty()) {
                count += orderWaitInfoList.size();
            }
            NativeHelper.getInstance().setMessageCount(count);
            MyLogger.getInstance().i(TAG, "初始化消息count：" + count);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "初始化消息异常：" + e.getMessage());
        }
    }

    /**
     * Created together with the instance and bound to the Looper of the thread that created it;
     * both monitor runnables run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Set by startMonitorData. The lambda reposts whatever this field holds when it runs, and
     * stopMonitorData removes the runnable held here.
     */
    private Runnable dataRunable;
    /**
     * Set by startMonitorUpgrade and removed by stopMonitorUpgrade, in the same way as
     * dataRunable.
     */
    private Runnable upgradeRunable;
}
