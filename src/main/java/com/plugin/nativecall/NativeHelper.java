/*
 * Connects calls from the JavaScript side of a Cordova app to native work, and callers share one
 * instance obtained through getInstance. Many methods subscribe to an Rx request from
 * PowerCloudHelper and send onError and onNext to matching SalesService handlers. Others build the
 * JSON reply here and send it through the CallbackContext, often after scaling money fields by
 * 100. Users, user orders, pictures, replenish orders, stock and commission take a local-store
 * path: writes go to DataBaseManager first and upload only when the network is up, and reads
 * download first when online, then answer from the local query. Unread-message state is split
 * between the messageCount and isRead fields and the "isRead" key in the serviceConfig
 * preferences, which haveNewHints and haveReadHints update together.
 */
package com.plugin.nativecall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.plugin.Config;
import com.plugin.NativeError;
import com.plugin.googlemaps.Gmaps;
import com.plugin.logger.LoggerReporter;
import com.plugin.presenter.db.database.PicDbManager;
import com.plugin.presenter.db.database.UserOrderWaitDbManager;
import com.plugin.presenter.db.database.UserWaitDbManager;
import com.plugin.presenter.db.entity.PicInfo;
import com.plugin.presenter.db.entity.UserOrderWaitInfo;
import com.plugin.presenter.db.entity.UserWaitInfo;
import com.plugin.presenter.db.service.SalesService;
import com.plugin.presenter.model.entity.request.AddAgentPartnerReqBean;
import com.plugin.presenter.model.entity.request.AddDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.CancelUserOrderReqBean;
import com.plugin.presenter.model.entity.request.DeleteUserReqBean;
import com.plugin.presenter.model.entity.request.ModifyDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.ModifyReplenishOrderReqBean;
import com.plugin.presenter.model.entity.request.ModifyUserReqBean;
import com.plugin.presenter.model.entity.request.Pic;
import com.plugin.presenter.model.entity.request.QueryLipaPayResultReqBean;
import com.plugin.presenter.model.entity.request.QueryPolicyPackageReqBean;
import com.plugin.presenter.model.entity.request.QueryRechargeRecordReqBean;
import com.plugin.presenter.model.entity.request.QuerySalesManReqBean;
import com.plugin.presenter.model.entity.request.QueryStageRecordByOrderReqBean;
import com.plugin.presenter.model.entity.request.QueryUserByMobileReqBean;
import com.plugin.presenter.model.entity.request.SubmitOnlineLipaPayReqBean;
import com.plugin.presenter.model.entity.request.SubmitReplenishOrderReqBean;
import com.plugin.presenter.model.entity.response.AddAgentPartnerResBean;
import com.plugin.presenter.model.entity.response.AddDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.AppUpgradeResBean;
import com.plugin.presenter.model.entity.response.ApplyCommissionResBean;
import com.plugin.presenter.model.entity.response.BaseResBean;
import com.plugin.presenter.model.entity.response.CancelUserOrderResBean;
import com.plugin.presenter.model.entity.response.ChangePasswordResBean;
import com.plugin.presenter.model.entity.response.DeleteDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.DeleteReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.DeleteUserResBean;
import com.plugin.presenter.model.entity.response.HintsResBean;
import com.plugin.presenter.model.entity.response.LoginResBean;
import com.plugin.presenter.model.entity.response.ModifyDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.ModifyReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.ModifySalesManDefaultAddrResBean;
import com.plugin.presenter.model.entity.response.ModifyUserResBean;
import com.plugin.presenter.model.entity.response.OrderCodeResBean;
import com.plugin.presenter.model.entity.response.QueryAgentPartnerResBean;
import com.plugin.presenter.model.entity.response.QueryCommissionHistoryResBean;
import com.plugin.presenter.model.entity.response.QueryDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.QueryDeviceTypeResBean;
import com.plugin.presenter.model.entity.response.QueryDictResBean;
import com.plugin.presenter.model.entity.response.QueryLipaPayResultResBean;
import com.plugin.presenter.model.entity.response.QueryLowestPackageRes;
import com.plugin.presenter.model.entity.response.QueryOrderResBean;
import com.plugin.presenter.model.entity.response.QueryPackageResBean;
import com.plugin.presenter.model.entity.response.QueryPolicyPackageResBean;
import com.plugin.presenter.model.entity.response.QueryRechargeRecordResBean;
import com.plugin.presenter.model.entity.response.QuerySalesManResBean;
import com.plugin.presenter.model.entity.response.QueryStageRecordByOrderResBean;
import com.plugin.presenter.model.entity.response.QueryUserByMobileResBean;
import com.plugin.presenter.model.entity.response.SubmitOnlineLipaPayResBean;
import com.plugin.presenter.model.entity.response.SubmitReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.UndoReplenishResBean;
import com.plugin.presenter.model.module.PowerCloudHelper;
import com.plugin.presenter.utils.MyDialog;
import com.plugin.presenter.utils.MyLogger;
import com.plugin.presenter.utils.SystemUtil;
import com.plugin.scan.Scan;
import com.plugin.sms.SmsSend;
import com.plugin.upgrade.UpdateManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 实际执行方法
 */
public class NativeHelper {

    private static final String TAG = "NativeHelper";
    /**
     * Shared prefix for the three error logs in queryRechargeRecord, so the outer catch, the
     * network error and the parse error all log under the same text.
     */
    private static final String QUERY_RECHARGE_ERROR = "查询充值记录异常：";

    /**
     * Created on the first getInstance call and reused after that, so messageCount and isRead are
     * shared by every caller in the process.
     */
    private static NativeHelper instance;
    public static NativeHelper getInstance(){
        if (null == instance){
            instance = new NativeHelper();
        }
        return instance;
    }

    /**
     * Total of pending user, picture and user-order records seen by the last haveNewHints call. It
     * starts at 0 in each process, so the first check after start treats any pending record as
     * new.
     */
    private long messageCount = 0;
    /**
     * In-memory copy of the "isRead" preference. haveNewHints reloads it from SharedPreferences
     * before using it, so the stored value, not this field, carries the state across restarts.
     */
    private boolean isRead = true;

    /**-----------------------------------------用户管理 start-  ----------------------------------------------*/

    /**
     * 用户登录
     * @param context 上下文对象
     * @param time 时间戳
     * @param salesAccount 销售帐号
     * @param pwd 密码
     * @param callbackContext js接口
     */
    public void login(final Context context, final String time, final String salesAccount,final String pwd, final CallbackContext callbackContext){
        // Only the account and password go to the server; the timestamp is held back and handed to
        // loginOnNext with the server reply, so the success handler sees all four values.
        PowerCloudHelper.getInstance().login(salesAccount,pwd).subscribe(new Subscriber<LoginResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                // The error path logs the message and then gives the same account and password to
                // loginOnError along with the callback, so the reply to the page for a failed
                // request is made by that handler, not here.
                MyLogger.getInstance().e(TAG, "在线登录异常：" + e.getMessage());
                SalesService.getInstance().loginOnError(context, salesAccount, pwd, callbackContext);
            }

            @Override
            public void onNext(LoginResBean loginRes) {
                SalesService.getInstance().loginOnNext(context, salesAccount, pwd, time, loginRes, callbackContext);
            }

            @Override
            public void onStart() {}
        });
    }

    /**
     * 查询自动登录信息
     * @param context 上下文对象
     * @param callbackContext js回调接口
     */
    void queryAutoLogin(Context context, CallbackContext callbackContext) {
        // Like clearAutoLogin and addAutoLogin below, this only forwards the context and callback
        // to SalesService; no reply is built in this class, so the reply must come from the
        // service call.
        SalesService.getInstance().queryAutoLogin(context, callbackContext);
    }

    /**
     * 清空自动登录
     * @param context 上下文对象
     * @param callbackContext js回调接口
     */
    void clearAutoLogin(Context context, CallbackContext callbackContext) {
        SalesService.getInstance().clearAutoLogin(context, callbackContext);
    }

    /**
     * 设置自动登录
     * @param context 上下对象
     * @param salesAccount 销售帐号
     * @param pwdMd5 密码MD5值
     * @param autoLogin 是否自动登录
     * @param rememberPwd 是否记住密码
     * @param callbackContext js回调接口
     */
    void addAutoLogin(Context context, String salesAccount, String pwdMd5, String autoLogin, String rememberPwd, CallbackContext callbackContext) {
        // The four string values, including pwdMd5 and the autoLogin and rememberPwd flags, go
        // through unchanged; no hashing, parsing or checking happens here, so callers must pass
        // them in the form the service expects.
        SalesService.getInstance().addAutoLogin(context, salesAccount, pwdMd5, autoLogin, rememberPwd, callbackContext);
    }

    /**
     * 修改密码
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param callbackContext js回调接口
     */
    public void changePwd(final Context context, final String salesAccount, final String token, final String oldPassword, final String newPassword,  final CallbackContext callbackContext){
        // Arguments go to changePassword in the order account, token, old password, new password;
        // swapping the two password parameters here would silently invert the change. Both
        // outcomes go to SalesService with the callback.
        PowerCloudHelper.getInstance().changePassword(salesAccount,token,oldPassword,newPassword).subscribe(new Subscriber<ChangePasswordResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().changePwdOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(ChangePasswordResBean bean) {
                SalesService.getInstance().changePwdOnNext(context, bean, callbackContext);
            }
        });
    }

    /**------------------------------用户管理 end------------------------------------------**/



    /**-----------------------------------------地址库 start-  ----------------------------------------------*/

    /**
     * 添加地址
     * @param context 上下文对象
     * @param addDeliveryAddrReq 添加地址信息
     * @param callbackContext js回调接口
     */
    public void addDeliveryAddr(final Context context, AddDeliveryAddrReqBean addDeliveryAddrReq, final CallbackContext callbackContext){
        // The request bean is passed on as received. onCompleted is empty in this and the similar
        // methods below because the reply is driven by onNext or onError alone; each outcome goes
        // to its SalesService handler with the callback.
        PowerCloudHelper.getInstance().addDeliveryAddr(addDeliveryAddrReq).subscribe(new Subscriber<AddDeliveryAddrResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().addDeliveryAddrOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(AddDeliveryAddrResBean bean) {
                SalesService.getInstance().addDeliveryAddrOnNext(context, bean, callbackContext);
            }
        });
    }

    /**
     * 修改地址
     * @param context 上下文对象
     * @param modifyDeliveryAddrReq 修改地址信息
     * @param callbackContext js回调接口
     */
    public void modifyDeliveryAddr(final Context context, ModifyDeliveryAddrReqBean modifyDeliveryAddrReq, final CallbackContext callbackContext){
        PowerCloudHelper.getInstance().modifyDeliveryAddr(modifyDeliveryAddrReq).subscribe(new Subscriber<ModifyDeliveryAddrResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().modifyDeliveryAddrOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(ModifyDeliveryAddrResBean bean) {
                SalesService.getInstance().modifyDeliveryAddrOnNext(context, bean, callbackContext);
            }
        });
    }

    /**
     * 查询地址
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param salesmanId 业务员id
     * @param token 令牌
     * @param callbackContext js回调接口
     */
    public void queryDeliveryAddr(final Context context, final String salesAccount, String salesmanId, String token, final CallbackContext callbackContext){
        // The salesmanId and token are not captured by the subscriber; only the
        // account-independent reply bean reaches queryDeliveryAddrOnNext, which gets no request
        // values.
        PowerCloudHelper.getInstance().queryDeliveryAddr(salesAccount,salesmanId, token).subscribe(new Subscriber<QueryDeliveryAddrResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().queryDeliveryAddrOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(QueryDeliveryAddrResBean bean) {
                SalesService.getInstance().queryDeliveryAddrOnNext(context, bean, callbackContext);
            }
        });
    }

    /**
     * 删除地址
     * @param context 上下文对象
     * @param addrIdList 地址id列表
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param callbackContext js回调接口
     */
    public void deleteDeliveryAddr(final Context context, final String addrIdList, String salesAccount, String token, final CallbackContext callbackContext){
        // addrIdList is a single String sent unchanged, so any joining of several address ids into
        // one value has to be done by the caller before this point.
        PowerCloudHelper.getInstance().deleteDeliveryAddr(addrIdList,salesAccount, token).subscribe(new Subscriber<DeleteDeliveryAddrResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().deleteDeliveryAddrOnError(context, e, callbackContext);
            }
            @Override
            public void onNext(DeleteDeliveryAddrResBean bean) {
                SalesService.getInstance().deleteDeliveryAddrOnNext(context, bean, callbackContext);
            }
        });
    }


    /**-----------------------------------------设备类型 start-  ----------------------------------------------**/
    /**
     * 查询设备类型
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param callbackContext js回调接口
     */
    public void queryDeviceType(final Context context, final String salesAccount, String token, final CallbackContext callbackContext){
        // salesAccount is forwarded to the success handler as well as to the request, so
        // queryDeviceTypeOnNext can tie the result to the account that asked for it.
        PowerCloudHelper.getInstance().queryDeviceType(salesAccount,token).subscribe(new Subscriber<QueryDeviceTypeResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().queryDeviceTypeOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(QueryDeviceTypeResBean bean) {
                SalesService.getInstance().queryDeviceTypeOnNext(context, salesAccount, bean, callbackContext);
            }
        });
    }

    /**
     * 添加合作伙伴
     * @param context 上下文对象
     * @param addAgentPartnerReq 合作伙伴信息
     * @param callbackContext js回调接口
     */
    public void addAgentPartner(final Context context, AddAgentPartnerReqBean addAgentPartnerReq, final CallbackContext callbackContext){
        // Same subscribe-and-forward shape as addDeliveryAddr: the request bean goes out as given
        // and both outcomes go to the matching SalesService handlers.
        PowerCloudHelper.getInstance().addAgentPartner(addAgentPartnerReq).subscribe(new Subscriber<AddAgentPartnerResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().addAgentPartnerOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(AddAgentPartnerResBean bean) {
                SalesService.getInstance().addAgentPartnerOnNext(context, bean, callbackContext);
            }
        });
    }

    /**-------------------------用户管理 start-----------------------------------*/

    /**
     * 修改用户信息
     * @param context 上下文对象
     * @param modifyUserReq 修改的用户信息
     * @param callbackContext js回调接口
     */
    public void modifyUser(final Context context, ModifyUserReqBean modifyUserReq, final CallbackContext callbackContext){
        // Unlike most request methods, the reply for a user change is built here rather than in
        // SalesService.
        PowerCloudHelper.getInstance().modifyUser(modifyUserReq).subscribe(new Subscriber<ModifyUserResBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                MyLogger.getInstance().e(TAG, "修改用户返回信息异常：" + e.getMessage());
                // Request failures reach the page through Config.getErrorMsg tagged NETWORK_ERROR,
                // while a failure to turn a good reply into JSON below uses PARSE_ERROR, so the
                // page can tell the two apart.
                callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
            }

            @Override
            public void onNext(ModifyUserResBean modifyUserRes) {
                // serializeNulls keeps fields that are null as explicit JSON nulls, so a reply
                // whose errorMessage is null serializes as "errorMessage":null instead of the key
                // being dropped, and the page sees every field of the bean.
                String str = new GsonBuilder().serializeNulls().create().toJson(modifyUserRes);
                MyLogger.getInstance().i(TAG, "修改用户信息返回：" + str);
                // The full serialized reply is passed to MyDialog.showDialog under the title "AAA"
                // before the callback is answered.
                MyDialog.showDialog(context, "AAA", str);
                try {
                    // The Gson string is parsed again into an org.json JSONObject because
                    // CallbackContext.success takes that type; if parsing throws, the page gets a
                    // PARSE_ERROR instead.
                    callbackContext.success(new JSONObject(str));
                } catch (Exception e) {
                    MyLogger.getInstance().e(TAG, "修改用户返回信息异常：" + e.getMessage());
                    callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
                }
            }
        });
    }

    /**
     * 添加用户
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param userWaitInfo 待添加的用户信息
     * @param callbackContext js回调接口
     */
    public void addUser(Context context,String salesAccount, String token, UserWaitInfo userWaitInfo, CallbackContext callbackContext){
        //写入数据库，然后服务上传
        DataBaseManager.getInstance().addUser(userWaitInfo, callbackContext);
        // 网络可用时启动在线上传
        if (SystemUtil.isNetworkAvalible(context)){
            // The local write above always runs first and gets the callback, so the page is
            // answered from the database step whether or not the device is online; the upload that
            // follows runs only with a network and receives no callback.
            MyLogger.getInstance().i(TAG, "网络OK启动在线上传");
            DataBaseManager.getInstance().syncUpLoadUser(context, salesAccount, token);
        }
    }

    /**
     * 查询用户列表
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param mobile 手机号码
     * @param fuzzyFlag 模糊查询标志
     * @param currPage 当前页
     * @param pageSize 每页大小
     * @param token 令牌
     * @param callbackContext js回调接口
     */
    public void queryUser(final Context context, final String salesAccount, final String mobile, final String fuzzyFlag, final String currPage, final String pageSize, final String token, final CallbackContext callbackContext){
        // Both branches answer from the local database. When online, page "1" of up to
        // Config.getUserDataMaxSize users is downloaded first and the local query runs in the
        // completion lambda, so the reply waits for the download and then reflects it.
        if (SystemUtil.isNetworkAvalible(context)) {
            MyLogger.getInstance().i(TAG, "网络OK启动在线同步");
            DataBaseManager.getInstance().syncDownLoadUser(context, salesAccount, token, "1", Config.getUserDataMaxSize(), o -> {
                //查询手机数据库，根据条件返回
                DataBaseManager.getInstance().queryUser(salesAccount, mobile, fuzzyFlag, currPage, pageSize, callbackContext);
            });
        } else {
            // Offline, the local query runs at once with the same filters, so the reply contains
            // whatever was stored by earlier downloads and local adds.
            DataBaseManager.getInstance().queryUser(salesAccount, mobile, fuzzyFlag, currPage, pageSize, callbackContext);
        }
    }

    /**
     * 查询合作伙伴
     * @param context 上下文对象
     * @param name 合作伙伴名称
     * @param salesAccount 销售帐号
     * @param salesmanId 业务员id
     * @param currPage 当前页
     * @param pageSize 每页大小
     * @param token 令牌
     * @param callbackContext js回调接口
     */
    public void queryAgentPartner(final Context context,final String name, final String salesAccount, String salesmanId, String currPage, String pageSize, String token, final  CallbackContext callbackContext){
        // The request is made through querAgentPartner with salesAccount, salesmanId, currPage,
        // pageSize and token in that order.
        PowerCloudHelper.getInstance().querAgentPartner(salesAccount,salesmanId, currPage, pageSize, token).subscribe(new Subscriber<QueryAgentPartnerResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().queryAgentPartnerOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(QueryAgentPartnerResBean bean) {
                // name is not sent to the server; it only reaches the success handler.
                SalesService.getInstance().queryAgentPartnerOnNext(context, name, bean, callbackContext);
            }
        });
    }

    /**
     * 查询字典
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param dictType 查询字典类型
     * @param token 令牌
     * @param callbackContext js回调接口
     */
    public void queryDict(final Context context, final String salesAccount, String dictType, String token, final CallbackContext callbackContext){
        // queryDict takes token before dictType, which is the reverse of this method's parameter
        // order, so the two must not be swapped when the call is edited.
        PowerCloudHelper.getInstance().queryDict(salesAccount,token,dictType).subscribe(new Subscriber<QueryDictResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().queryDictOnError(context, e, callbackContext);
            }
            @Override
            public void onNext(QueryDictResBean bean) {
                SalesService.getInstance().queryDictOnNext(context, bean, callbackContext);
            }
        });
    }
    /**-----------------------------------------用户管理 end-  ----------------------------------------------**/


    /**
     * 添加用户订单
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param userOrderWaitInfoList 待添加的用户订单
     * @param callbackContext js回调接口
     */
    public void addUserOrder(Context context, String salesAccount, String token, List<UserOrderWaitInfo> userOrderWaitInfoList, CallbackContext callbackContext){
        // The whole list is handed to the local store in one call, which receives the callback;
        // the upload below gets only the account and token and starts only when the network is
        // available.
        DataBaseManager.getInstance().addUserOrder(userOrderWaitInfoList, callbackContext);
        if (SystemUtil.isNetworkAvalible(context)){
            MyLogger.getInstance().i(TAG, "网络OK启动用户订单上传");
            DataBaseManager.getInstance().syncUpLoadUserOrder(context, salesAccount, token);
        }
    }

    /**
     * 查询用户订单
     * @param context 上下文对象
     * @param userMobile 用户手机号
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param currPage 当前页
     * @param pageSize 每页大小
     * @param callbackContext js回调接口
     */
    public void queryUserOrder(Context context, String userMobile, String salesAccount, String token, String currPage, String pageSize, CallbackContext callbackContext){
        // Same pattern as queryUser: when online, page "1" of up to Config.getUserOrderDataMaxSize
        // orders is downloaded and the local query runs in the completion lambda; offline, the
        // local query runs directly.
        if (SystemUtil.isNetworkAvalible(context)) {
            MyLogger.getInstance().i(TAG, "网络OK启动在线下载");
            DataBaseManager.getInstance().syncDownLoadUserOrder(context, salesAccount, token, "1", Config.getUserOrderDataMaxSize(),
                    o -> DataBaseManager.getInstance().queryUserOrder(userMobile, salesAccount, currPage, pageSize, callbackContext));
        }else {
            DataBaseManager.getInstance().queryUserOrder(userMobile, salesAccount, currPage, pageSize, callbackContext);
        }
    }

    /**
     * 通过手机号查询在线用户订单
     * @param context 上下文对象
     * @param mobile 手机号
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param currPage 当前页
     * @param pageSize 每页大小
     * @param callbackContext js回调接口
     */
    public void queryUserOrderByMobile(final Context context, final String mobile, final String salesAccount, String token, String currPage, String pageSize, final CallbackContext callbackContext){
        // Online-only lookup that does not touch the local store; the request takes account,
        // token, paging and then the mobile number last.
        PowerCloudHelper.getInstance().queryOrderByMobile(salesAccount, token, currPage, pageSize, mobile).subscribe(new Subscriber<QueryOrderResBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                MyLogger.getInstance().e(TAG, "通过手机号码查询订单异常：" + e.getMessage());
                // The error message is also passed to MyDialog.showDialog before the NETWORK_ERROR
                // reply is sent.
                MyDialog.showDialog(context, "AAA", e.getMessage());
                callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
            }

            @Override
            public void onNext(QueryOrderResBean queryOrderRes) {
                String str = new GsonBuilder().serializeNulls().create().toJson(queryOrderRes);
                MyDialog.showDialog(context, "AAA", str);
                try{
                    // A fresh response is built that copies only returnCode, errorMessage and
                    // totalSize from the server reply, then receives the converted order list, so
                    // any other top-level field of the reply is not sent to the page.
                    QueryOrderResBean orderRes = new QueryOrderResBean();
                    orderRes.setReturnCode(queryOrderRes.getReturnCode());
                    orderRes.setErrorMessage(queryOrderRes.getErrorMessage());
                    orderRes.setTotalSize(queryOrderRes.getTotalSize());
                    List<QueryOrderResBean.UserOrder> userOrders = new ArrayList<QueryOrderResBean.UserOrder>();
                    // If the server sends no order list, getUserOrderDtoList returns null, the
                    // loop throws, and the catch below answers with the exception message instead
                    // of a success.
                    for (QueryOrderResBean.UserOrder userOrder : queryOrderRes.getUserOrderDtoList()){
                        // Each of the five money fields is multiplied by 100 with BigDecimal,
                        // which keeps the decimal scale: "12.5" becomes "1250.0" and "3" becomes
                        // "300". Null fields are skipped and stay null; a non-numeric string
                        // throws and ends the whole reply as an error.
                        if (userOrder.getPayAmount() != null){
                            String payAmount = new BigDecimal(userOrder.getPayAmount()).multiply(new BigDecimal("100")).toString();
                            userOrder.setPayAmount(payAmount);
                        }
                        if (userOrder.getRepayAmount() != null){
                            String repayAmount = new BigDecimal(userOrder.getRepayAmount()).multiply(new BigDecimal("100")).toString();
                            userOrder.setRepayAmount(repayAmount);
                        }
                        if (userOrder.getTotalAmount() != null){
                            String totalAmount = new BigDecimal(userOrder.getTotalAmount()).multiply(new BigDecimal("100")).toString();
                            userOrder.setTotalAmount(totalAmount);
                        }
                        if(userOrder.getPackagePrice() != null) {
                            String packagePrice = new BigDecimal(userOrder.getPackagePrice()).multiply(new BigDecimal("100")).toString();
                            userOrder.setPackagePrice(packagePrice);
                        }
                        if (userOrder.getBalance() != null){
                            String balance = new BigDecimal(userOrder.getBalance()).multiply(new BigDecimal("100")).toString();
                            userOrder.setBalance(balance);
                        }
                        // The server's own order objects are changed in place and added to the new
                        // list, so the reply bean from the server also holds the scaled values
                        // after this loop.
                        userOrders.add(userOrder);
                    }
                    orderRes.setUserOrderDtoList(userOrders);
                    String userOrderStr = new GsonBuilder().serializeNulls().create().toJson(orderRes);
                    MyLogger.getInstance().i(TAG, "通过手机号码查询订单信息：" + userOrderStr);
                    // The rebuilt bean goes through Gson with serializeNulls and back into a
                    // JSONObject, so null fields appear as JSON nulls in the page's result.
                    callbackContext.success(new JSONObject(userOrderStr));
                } catch (Exception e) {
                    MyLogger.getInstance().e(TAG, "通过手机号码查询订单异常：" + e.getMessage());
                    // Failures in the conversion are reported with the raw exception message, not
                    // through Config.getErrorMsg as the network error above is.
                    callbackContext.error(e.getMessage());
                }
            }
        });
    }

    /**
     * 添加补货信息
     * @param context 上下文对象
     * @param submitReplenishOrderReq 待添加的补货信息
     * @param callbackContext js回调接口
     */
    void addReplenishOrder(Context context, final SubmitReplenishOrderReqBean submitReplenishOrderReq, final CallbackContext callbackContext) {
        // The request bean is captured as final because its order code is read again when the
        // reply arrives.
        PowerCloudHelper.getInstance().addReplenishOrder(submitReplenishOrderReq).subscribe(new Subscriber<SubmitReplenishOrderResBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().addReplenishOrderOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(SubmitReplenishOrderResBean res) {
                // The order code from the request is written onto the response before the handler
                // runs, so addReplenishOrderOnNext receives it on the response bean regardless of
                // what the server put there.
                res.setOrderCode(submitReplenishOrderReq.getOrderCode());
                SalesService.getInstance().addReplenishOrderOnNext(context, res, callbackContext);
            }
        });
    }

    /**
     * 查询补货信息
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param orderType 订单类型
     * @param currPage 当前页
     * @param pageSize 每页大小
     * @param callbackContext js回调接口
     */
    void queryReplenishOrder(Context context, final String salesAccount, final String token, final String orderType, final String currPage, final String pageSize, final CallbackContext callbackContext) {
        // When online, the download runs with an empty fourth argument, page "1" and
        // Config.getReplenishDataMaxSize before the local query; offline the local query runs
        // directly. The local query also receives the token and the orderType filter.
        if (SystemUtil.isNetworkAvalible(context)) {
            MyLogger.getInstance().i(TAG, "网络OK同步补货信息");
            DataBaseManager.getInstance().syncDownLoadReplenish(context, salesAccount, token, "", "1", Config.getReplenishDataMaxSize(), o -> {
                // 从数据库中查询补货订单
                DataBaseManager.getInstance().queryReplenish(salesAccount, token, orderType, currPage, pageSize, callbackContext);
            });
        }else {
            DataBaseManager.getInstance().queryReplenish(salesAccount, token, orderType, currPage, pageSize, callbackContext);
        }
    }

    /**
     * 删除补货信息
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param orderCode 订单编码
     * @param callbackContext js回调接口
     */
    void deleteReplenishOrder(Context context, String salesAccount, String token, String orderCode, final CallbackContext callbackContext) {
        // Delete, undo, modify and default-address changes for replenish orders below all use the
        // same shape: one request, then the matching SalesService handler for each outcome with
        // the callback.
        PowerCloudHelper.getInstance().deleteReplenishOrder(salesAccount, token, orderCode).subscribe(new Subscriber<DeleteReplenishOrderResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().deleteReplenishOrderOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(DeleteReplenishOrderResBean bean) {
                SalesService.getInstance().deleteReplenishOrderOnNext(context, bean, callbackContext);
            }
        });
    }

    /**
     * 撤销补货
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param orderCode 订单编码
     * @param callbackContext js回调接口
     */
    void undoReplenishOrder(Context context, String salesAccount, String token, String orderCode, final CallbackContext callbackContext) {
        PowerCloudHelper.getInstance().undoReplenishOrder(salesAccount, token, orderCode).subscribe(new Subscriber<UndoReplenishResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().undoReplenishOrderOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(UndoReplenishResBean bean) {
                SalesService.getInstance().undoReplenishOrderOnNext(context, bean, callbackContext);
            }
        });
    }

    /**
     * 修改补货信息
     * @param context 上下文对象
     * @param modifyReplenishOrderReq 修改补货信息
     * @param callbackContext js回调接口
     */
    void modifyReplenishOrder(Context context, ModifyReplenishOrderReqBean modifyReplenishOrderReq, final CallbackContext callbackContext) {
        PowerCloudHelper.getInstance().modifyReplenishOrder(modifyReplenishOrderReq).subscribe(new Subscriber<ModifyReplenishOrderResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().modifyReplenishOrderOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(ModifyReplenishOrderResBean bean) {
                SalesService.getInstance().modifyReplenishOrderOnNext(context, bean, callbackContext);
            }
        });
    }

    /**
     * 修改业务员默认地址
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param salesmanId 业务员id
     * @param defaultAddrId 默认地址id
     * @param callbackContext js回调接口
     */
    void modifySalesManDefaultAddr(Context context, String salesAccount, String token, String salesmanId, String defaultAddrId, final CallbackContext callbackContext) {
        PowerCloudHelper.getInstance().modifySalesManDefaultAddr(salesAccount, token, salesmanId, defaultAddrId).subscribe(new Subscriber<ModifySalesManDefaultAddrResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().modifySalesManDefaultAddrOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(ModifySalesManDefaultAddrResBean bean) {
                SalesService.getInstance().modifySalesManDefaultAddrOnNext(context, bean, callbackContext);
            }
        });
    }
    /**-----------------------------------------补货信息 end-  ----------------------------------------------**/


    /**
     * 查询产品的库存信息
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param productSn 产品序列号
     * @param callbackContext js回调接口
     */
    public void queryStock(Context context, String salesAccount, String token, String productSn, CallbackContext callbackContext) {
        // When online the stock download runs first and the local stock query for productSn
        // answers in its completion lambda; offline that same local query answers at once.
        if (SystemUtil.isNetworkAvalible(context)) {
            MyLogger.getInstance().i(TAG, "网络OK同步库存");
            DataBaseManager.getInstance().syncDownLoadStock(context, salesAccount, token,
                    o -> DataBaseManager.getInstance().queryStock(salesAccount, productSn, callbackContext));
        } else {
            DataBaseManager.getInstance().queryStock(salesAccount, productSn, callbackContext);
        }
    }

    /**
     * 签收
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param orderCode 产品订单号
     * @param callbackContext js回调接口
     */
    public void confirmReceipt(final Context context, final String salesAccount, String token, final String orderCode, final CallbackContext callbackContext){
        // The reply is read as the plain BaseResBean, so the success handler sees only the common
        // result fields.
        PowerCloudHelper.getInstance().confirmReceipt(salesAccount, token, orderCode).subscribe(new Subscriber<BaseResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().confirmReceiptOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(BaseResBean bean) {
                SalesService.getInstance().confirmReceiptOnNext(context, bean, callbackContext);
            }
        });
    }

    /**
     * 查询离线套餐
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param snModel 设备型号
     * @param sn 设备序列号
     * @param bank 银行
     * @param callbackContext js回调接口
     */
    void queryProductPackage(Context context,final String salesAccount, String token, String snModel, String sn, String bank, final CallbackContext callbackContext) {
        // The success handler also receives salesAccount, which the subscriber captures for it;
        // snModel, sn and bank are used only in the request.
        PowerCloudHelper.getInstance().queryProductPackage(salesAccount, token, snModel, sn, bank).subscribe(new Subscriber<QueryPackageResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().queryProductPackageOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(QueryPackageResBean res) {
                SalesService.getInstance().queryProductPackageOnNext(context, salesAccount, res, callbackContext);
            }
        });
    }

    /**-----------------------------------------工资核算 start----------------------------------------------**/

    /**
     * 工资核算核算信息
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param salesId 业务员id
     * @param startTime 开始时间
     * @param callbackContext js接口
     */
    public void queryOrderCountCommission(Context context, String salesAccount, String token, String salesId, String startTime, final CallbackContext callbackContext) {
        if (SystemUtil.isNetworkAvalible(context)) {
            MyLogger.getInstance().i(TAG, "网络OK同步佣金信息");
            // salesId and startTime are sent only to the download. The local commission query filters by
            // salesAccount alone.
            DataBaseManager.getInstance().syncDownLoadCommission(context, salesAccount, token, salesId, startTime,
                    o -> DataBaseManager.getInstance().queryCommission(salesAccount, callbackContext));
        } else {
            // Offline, commission is read straight from the local store by account, with no
            // salesId or startTime filter.
            DataBaseManager.getInstance().queryCommission(salesAccount, callbackContext);
        }

    }

    /**
     * 申请提现信息
     * 提现记录-提现明细-申请提现
     * @param context 上下文对象
     * @param salesAccount 销售员账号
     * @param token 令牌
     * @param salesId 业务员id
     * @param endTime 结束时间
     * @param callbackContext js接口
     */
    public void applyCommission(Context context, String salesAccount, String token, String salesId, String endTime, final CallbackContext callbackContext) {
        // endTime goes to the request as the fourth value after salesAccount, token and salesId;
        // both outcomes are handled by SalesService.
        PowerCloudHelper.getInstance().applyCommission(salesAccount, token, salesId, endTime).subscribe(new Subscriber<ApplyCommissionResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().applyCommissionOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(ApplyCommissionResBean bean) {
                SalesService.getInstance().applyCommissionOnNext(context, bean, callbackContext);
            }
        });
    }

    /**
     * 提取记录（提现记录-最近记录）
     * @param context 上下文对象
     * @param salesAccount 销售员账号
     * @param token 令牌
     * @param salesId 业务员id
     * @param startTime 开始时间
     * @param currPage 当前页
     * @param pageSize 每页大小
     * @param callbackContext js回调接口
     */
    public void queryCommissionHistory(Context context, String salesAccount, String token, String salesId, String startTime, String currPage, String pageSize, final CallbackContext callbackContext) {
        // Request values are passed in the order salesAccount, token, salesId, startTime,
        // currPage, pageSize, which differs from no other parameter here but must stay aligned
        // with queryCommissionHistory.
        PowerCloudHelper.getInstance().queryCommissionHistory(salesAccount, token,  salesId, startTime, currPage, pageSize).subscribe(new Subscriber<QueryCommissionHistoryResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().queryCommissionHistoryOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(QueryCommissionHistoryResBean bean) {
                SalesService.getInstance().queryCommissionHistoryOnNext(context, bean, callbackContext);
            }
        });

    }
    /**-----------------------------------------工资核算 end----------------------------------------------**/


    /**
     * 查询最低套餐
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param productModel 产品型号
     * @param callbackContext js接口
     */
    public void queryLowestPackage(Context context, String salesAccount, String token, String productModel, final CallbackContext callbackContext){
        // Same forward-only shape: the product model selects the package on the server and both
        // outcomes go to SalesService.
        PowerCloudHelper.getInstance().queryLowestPackage(salesAccount, token, productModel).subscribe(new Subscriber<QueryLowestPackageRes>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                SalesService.getInstance().queryLowestPackageOnError(context, e, callbackContext);
            }

            @Override
            public void onNext(QueryLowestPackageRes res) {
                SalesService.getInstance().queryLowestPackageOnNext(context, res, callbackContext);
            }
        });
    }

    /**
     * 上传图片
     * @param context 上下文对象
     * @param salesAccount  销售帐号
     * @param mobile 手机号
     * @param picList 图片列表
     * @param callbackContext js接口
     */
    void uploadPic(Context context, String salesAccount, String mobile, List<Pic> picList, final CallbackContext callbackContext) {
        // Pictures are stored under the account and mobile number first and the callback goes with
        // that store call; the upload that follows gets only the account, with no token, unlike
        // the user and user-order uploads.
        DataBaseManager.getInstance().addPic(salesAccount, mobile, picList, callbackContext);
        if (SystemUtil.isNetworkAvalible(context)){
            MyLogger.getInstance().i(TAG, "网络OK启动图片上传");
            DataBaseManager.getInstance().syncUploadPic(context, salesAccount);
        }
    }

    /**
     * APP 升级
     * @param activity 活动
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param release 发布版本
     * @param name 应用名称
     * @param isShow 是否提示无需升级
     * @param callbackContext js回调接口
     */
    public void appUpgrade(final Activity activity, final Context context, String salesAccount, String token, String release, String name, final boolean isShow, final CallbackContext callbackContext){
        // Checks the server for a newer build and always answers the page with returnCode "0" and
        // "SUCCESS" unless building that JSON throws; the upgrade itself is driven through
        // UpdateManager, and isShow is passed to it on every path.
        PowerCloudHelper.getInstance().appUpgrade(salesAccount,token,release,name).subscribe(new Subscriber<AppUpgradeResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                // A failed check is treated like "no update": UpdateManager.showToast gets isShow,
                // and the page still receives the success JSON below.
                UpdateManager.getInstance().showToast(context, isShow);
                try {
                    JSONObject returnJson=new JSONObject();
                    returnJson.put("returnCode","0");
                    returnJson.put("errorMessage","SUCCESS");
                    callbackContext.success(returnJson);
                }catch (Exception e1){
                    callbackContext.error(e1.getMessage());
                }
            }

            @Override
            public void onNext(AppUpgradeResBean res) {
                // Every branch that finds no newer version, including a null reply or a total of
                // 0, calls showToast with isShow, so the page-side notice about no update is
                // decided in one place.
                if (res != null) {
                    // getTotal is parsed with Integer.parseInt, so a null or non-numeric total
                    // throws inside onNext and no reply is sent from this path.
                    if (Integer.parseInt(res.getTotal()) > 0) {
                        // Only the first entry of the list is examined; its version string is
                        // reduced by getVersionCode and its force value parsed as an int.
                        int newVersionCode = getVersionCode(res.getList().get(0).getVersion());
                        int force = Integer.parseInt(res.getList().get(0).getForce());
                        MyLogger.getInstance().i(TAG, "Config Version: " + newVersionCode  + " Local Version: "  + SystemUtil.getVersionCode(context));
                        // An upgrade starts only when the server's code is strictly greater than
                        // the installed one, for example 10204 against 10203; an equal code leads
                        // to showToast.
                        if (newVersionCode > SystemUtil.getVersionCode(context)) {
                            // The download address is built as Config.getCsosdUrl() followed by
                            // "/cloud/files/" and the entry's uri, and the force value and isShow
                            // go along with it.
                            UpdateManager.getInstance().initUpgrade(activity, context, Config.getCsosdUrl() + "/cloud/files/" + res.getList().get(0).getUri(), force, isShow);
                            UpdateManager.getInstance().showUpgradeTips(context,  force);
                        } else {
                            UpdateManager.getInstance().showToast(context, isShow);
                        }
                    } else {
                        UpdateManager.getInstance().showToast(context, isShow);
                    }
                } else {
                    UpdateManager.getInstance().showToast(context, isShow);
                }
                // The page gets the same success JSON whether or not an upgrade was started, so
                // the result of the check is not carried in the reply.
                try {
                    JSONObject returnJson=new JSONObject();
                    returnJson.put("returnCode","0");
                    returnJson.put("errorMessage","SUCCESS");
                    callbackContext.success(returnJson);
                }catch (Exception e1){
                    callbackContext.error(e1.getMessage());
                }
            }
        });
    }

    /**
     * Callback-free variant for background checks: errors are ignored, no toast is shown when
     * nothing is newer, and isShow is fixed to false when an upgrade starts.
     */
    public void appUpgrade(final Activity activity, final Context context, String salesAccount, String token, String release, String name){
        PowerCloudHelper.getInstance().appUpgrade(salesAccount,token,release,name).subscribe(new Subscriber<AppUpgradeResBean>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(AppUpgradeResBean res) {
                if (res != null) {
                    if (Integer.parseInt(res.getTotal()) > 0) {
                        int newVersionCode = getVersionCode(res.getList().get(0).getVersion());
                        int force = Integer.parseInt(res.getList().get(0).getForce());
                        MyLogger.getInstance().i(TAG, "Config Version: " + newVersionCode  + " Local Version: "  + SystemUtil.getVersionCode(context));
                        if (newVersionCode > SystemUtil.getVersionCode(context)) {
                            // When the force value is anything other than 1,
                            // DataBaseManager.stopMonitorUpgrade runs before the upgrade starts;
                            // with force equal to 1 that call is skipped.
                            if (force != 1) {
                                DataBaseManager.getInstance().stopMonitorUpgrade();
                            }
                            UpdateManager.getInstance().initUpgrade(activity, context, Config.getCsosdUrl() + "/cloud/files/" + res.getList().get(0).getUri(), force, false);
                            UpdateManager.getInstance().showUpgradeTips(context,  force);
                        }
                    }
                }
            }
        });
    }

    /**
     * 升级版本号计算
     * @param versionName 版本号字符串
     * @return 比较的对象
     */
    private int getVersionCode(String versionName){
        // Turns a dotted version into one int so versions can be compared with a single
        // greater-than.
        MyLogger.getInstance().i(TAG, "version: " + versionName);
        int versionCode = 0;
        // A null string or one without a dot returns 0, which is never greater than an installed
        // code of 0 or more, so no upgrade starts for it.
        if (versionName != null && versionName.contains(".")) {
            String[] parts = versionName.split("\\.");
            MyLogger.getInstance().i(TAG, "len: " + parts.length);
            if (parts.length == 3) {
                int v1 = Integer.parseInt(parts[0]) * 10000;
                int v2 = Integer.parseInt(parts[1]) * 100;
                int v3 = Integer.parseInt(parts[2]);
                // The parts are weighted 10000, 100 and 1, so "1.2.3" gives 10000 + 200 + 3 =
                // 10203; the order holds while the second and third parts stay below 100.
                versionCode = v1 + v2 + v3;
            }
        }
        return versionCode;
    }
    /**
     * 开始下载
     */
    public void startDownLoad(){
        // Forwards to UpdateManager so the page can start the download after an upgrade prompt.
        UpdateManager.getInstance().startDownLoad();
    }

    /**
     * 开启上传日志线程
     */
    void startReportLogger(){
        // Starts and, below, stops the log reporting through LoggerReporter; both calls take no
        // arguments.
        LoggerReporter.getInstance().start();
    }

    /**
     * 关闭上传日志线程
     */
    void stopReportLogger(){
        LoggerReporter.getInstance().stop();
    }



    /**
     * 设置AAA地址
     * @param context 上下文对象
     * @param aaaUrl AAA地址
     */
    void setAAAUrl(Context context, String aaaUrl) {
        // A null or empty address is ignored, so the value set earlier in PowerCloudHelper stays
        // in place; the same rule holds for the Csos and logger addresses below.
        if (null != aaaUrl && !"".equals(aaaUrl)
                )
        {
            PowerCloudHelper.setAAAUrl(context, aaaUrl);
        }
    }

    /**
     * 设置Csos地址
     * @param context 上下文对象
     * @param csOsdUrl cs地址
     */
    void setCsOsdUrl(Context context, String csOsdUrl) {
        if (null != csOsdUrl && !"".equals(csOsdUrl)
                )
        {
            PowerCloudHelper.setCsOsdUrl(context, csOsdUrl);
        }
    }

    /**
     * 设置日志地址
     * @param context 上下文对象
     * @param loggerUrl 日志上传地址
     */
    void setLoggerUrl(Context context, String loggerUrl) {
        if (null != loggerUrl && !"".equals(loggerUrl)
                )
        {
            PowerCloudHelper.setLoggerUrl(context, loggerUrl);
        }
    }

    /**
     * 打开二维码扫描页面
     * @param activity 活动
     * @param callbackContext js回调接口
     */
    void startScan(Activity activity, CallbackContext callbackContext){
        // The callback is registered before the scan screen opens so that the later result passed
        // through setScanResult has a callback to reach; stopScan removes it.
        Scan.registCallback(callbackContext);
        Scan.startScan(activity);
    }

    /**
     * 打开地图页面
     * @param activity 活动
     * @param callbackContext js回调接口
     */
    void startMaps(Activity activity, CallbackContext callbackContext){
        // Same order as startScan: register the callback with Gmaps first, then open the map
        // screen, whose result comes back through setMapsResult.
        Gmaps.registCallback(callbackContext);
        Gmaps.startMaps(activity);

    }

    /**
     * 设置二维码的扫描结果
     * @param result 扫描结果
     */
    public void setScanResult(String result){
        // Entry point for the scan result; Scan.setResult delivers it to the callback registered
        // in startScan.
        Scan.setResult(result);
    }

    /**
     * 设置地图上回调数据的返回
     * @param result 地图返回数据
     */
    public void setMapsResult(JSONObject result) {
        Gmaps.setResult(result);
    }

    /**
     * 注销扫描的js回调接口
     */
    void stopScan(){
        Scan.unRegistCallback();
    }

    /**
     * 跳转到信息界面
     * @param context 上下文对象
     * @param activity 活动
     * @param phoneNumber 发送的手机号码
     * @param smsMsg 信息内容
     */
    void startSendSms(Context context, Activity activity, String phoneNumber, String smsMsg) {
        // This overload takes the target number and message text; the one-argument overload below
        // passes only the context to SmsSend.
        SmsSend.startSendSms(context, activity, phoneNumber, smsMsg);
    }

    /**
     * 发送信息
     * @param context 上下文对象
     */
    public void startSendSms(final Context context){
        SmsSend.startSendSms(context);
    }

    /**
     * 同步用户数据，失败订单数据，图片数据
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param salesId 业务员id
     * @param startTime 开始时间
     * @param callbackContext js接口
     */
    public void sync(final Context context, final String salesAccount, final String token, String salesId, String startTime, final CallbackContext callbackContext) {
        // Downloads are started before uploads, each set with its own network check; the callback
        // is not passed to either step, so no reply is sent here.
        syncDownLoad(context, salesAccount, token, salesId, startTime);
        syncUpLoad(context,salesAccount,token);
    }
    public void syncUpLoad(final Context context, final String salesAccount, final String token) {
        // A null account ends the call before the network check, so neither the uploads nor the
        // no-network toast happen.
        if(salesAccount == null) {
            MyLogger.getInstance().e(TAG, "salesAccount is null");
            return;
        }
        if(SystemUtil.isNetworkAvalible(context)) {
            // Each upload has its own try block, so an exception in the user upload does not stop
            // the picture or user-order uploads after it.
            try {
                MyLogger.getInstance().i(TAG, "同步上传用户");
                DataBaseManager.getInstance().syncUpLoadUser(context, salesAccount, token);
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "同步上传用户异常：" + e.getMessage());
            }


            try {
                MyLogger.getInstance().i(TAG, "同步上传图片");
                DataBaseManager.getInstance().syncUploadPic(context, salesAccount);
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "同步上传图片异常：" + e.getMessage());
            }


            try {
                MyLogger.getInstance().i(TAG, "同步上传用户订单");
                DataBaseManager.getInstance().syncUpLoadUserOrder(context, salesAccount, token);
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "同步上传用户订单异常：" + e.getMessage());
            }
        } else {
            // Without a network a short toast is shown and an error is logged; nothing is queued
            // for later here.
            Toast.makeText(context, "No network connection currently", Toast.LENGTH_SHORT).show();
            MyLogger.getInstance().e(TAG, "无网络可用：");
        }
    }
    private void syncDownLoad(final Context context, final String salesAccount, final String token, final String salesId, final String startTime) {

        // Five downloads run in a fixed order: replenish, stock, user orders, users, commission.
        // These calls pass no completion lambda, and each sits in its own try so one failure does
        // not skip the rest.
        if(SystemUtil.isNetworkAvalible(context)) {
            try {
                // Same first-page arguments as queryReplenishOrder: an empty fourth value, page
                // "1" and Config.getReplenishDataMaxSize.
                DataBaseManager.getInstance().syncDownLoadReplenish(context, salesAccount, token, "", "1", Config.getReplenishDataMaxSize());
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "同步下载补货信息异常：" + e.getMessage());
            }

            try {
                DataBaseManager.getInstance().syncDownLoadStock(context, salesAccount, token);
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "同步下载库存信息异常：" + e.getMessage());
            }


            try {
                DataBaseManager.getInstance().syncDownLoadUserOrder(context, salesAccount, token, "1", Config.getUserOrderDataMaxSize());

            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "同步下载用户订单异常：" + e.getMessage());
            }
            try {
                DataBaseManager.getInstance().syncDownLoadUser(context, salesAccount, token, "1", Config.getUserDataMaxSize());
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "同步下载用户异常：" + e.getMessage());
            }

            try{
                // salesId and startTime are passed straight through to the commission download.
                DataBaseManager.getInstance().syncDownLoadCommission(context, salesAccount, token, salesId, startTime);
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "同步下载异常：" + e.getMessage());
            }
        } else {
            Toast.makeText(context, "No network connection currently", Toast.LENGTH_SHORT).show();
            MyLogger.getInstance().e(TAG, "无网络可用：");
        }

    }

    /**
     * Read and written by haveNewHints to compare the current pending total with the last one.
     */
    public long getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(long messageCount) {
        this.messageCount = messageCount;
    }

    private void userOrderChangeAmount(){

    }

    /**
     * 已读消息更新
     * @param context 上下文对象
     * @param callbackContext js回调接口
     */
    void haveReadHints(Context context, CallbackContext callbackContext){
        // Marks messages as read in memory and in the "isRead" preference of serviceConfig, so a
        // later haveNewHints reports status "0" until the pending total grows again.
        try {
            isRead = true;
            JSONObject returnJson = new JSONObject();
            returnJson.put("returnCode", "0");
            returnJson.put("errorMessage", "SUCCESS");
            MyLogger.getInstance().i(TAG, "设置已读状态isRead: " + isRead);
            MyDialog.showDialog(context, "APP", "设置已读状态isRead: " + isRead);
            // apply writes the preference in the background; the callback gets success right after
            // without waiting for the write to finish.
            SharedPreferences sharedPreferences = context.getSharedPreferences("serviceConfig", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isRead", true);
            editor.apply();
            callbackContext.success(returnJson);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "设置已读状态异常: " + e.getMessage());
            MyDialog.showDialog(context, "APP", e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 是否有新消息
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param callbackContext js回调接口
     */
    void haveNewHints(Context context, String salesAccount, String token, CallbackContext callbackContext) {
        // Reports status "1" while unseen messages exist and "0" otherwise, using the pending
        // totals from the three local wait stores.
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("serviceConfig", Context.MODE_PRIVATE);
            // The stored flag is reloaded first, with true as the default when it has never been
            // written.
            isRead = sharedPreferences.getBoolean("isRead", true);
            JSONObject jsonObject = new JSONObject();
            // 获取新消息数量
            List<UserWaitInfo> userWaitInfoList = UserWaitDbManager.queryUserBySalesAccount(salesAccount);
            // The total counts every pending user, picture and user-order record for the account;
            // a null or empty list adds nothing. For example 2 users, 0 pictures and 1 order give
            // 3.
            long count = 0;
            if(userWaitInfoList != null && !userWaitInfoList.isEmpty()) {
                count += userWaitInfoList.size();
            }
            List<PicInfo> picInfoList = PicDbManager.queryBySalesAccount(salesAccount);
            if(picInfoList != null && !picInfoList.isEmpty()) {
                count += picInfoList.size();
            }
            List<UserOrderWaitInfo> userOrderWaitInfoList = UserOrderWaitDbManager.queryBySalesAccount(salesAccount);
            if(userOrderWaitInfoList != null && !userOrderWaitInfoList.isEmpty()) {
                count += userOrderWaitInfoList.size();
            }
            MyLogger.getInstance().i(TAG, "count: " + count + " messageCount: " + getMessageCount() + " isRead: " + isRead);
            jsonObject.put("returnCode", "0");
            jsonObject.put("errorMessage", "SUCCESS");
            // Only a rise counts as new: with messageCount 2 and a total of 3 the flag becomes
            // false and is saved. A later call with the total still 3 changes nothing, but the
            // saved false keeps status "1" until haveReadHints.
            if (count > getMessageCount()) {
                isRead = false;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isRead", false);
                editor.apply();
            }
            MyLogger.getInstance().i(TAG, " isRead: " + isRead);
            if (!isRead) {
                jsonObject.put("status", "1");
            } else {
                jsonObject.put("status", "0");
            }
            // The current total is stored even when it fell, so deleting records lowers the
            // baseline and a later rise to the old total is reported as new.
            setMessageCount(count);
            // The Gson string is built only for the log line; the callback receives the JSONObject
            // itself.
            String str = new GsonBuilder().serializeNulls().create().toJson(jsonObject);
            MyLogger.getInstance().i(TAG, "查询是否有新消息：" + str);
            callbackContext.success(jsonObject);
        } catch (Exception e) {
            MyDialog.showDialog(context, "APP", e.getMessage());
            MyLogger.getInstance().i(TAG, "查询是否有新消息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 查询待处理的消息
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param status 操作状态（待处理消息的状态、待提交消息的状态、失败消息的状态） 0 1 2
     * @param mobile 手机号
     * @param callbackContext js接口
     */
    public void queryHints(Context context, String salesAccount, String status, String mobile, CallbackContext callbackContext){
        // Builds the message list for one status from the three local wait stores; the reply lists
        // users, pictures and orders, with orders grouped by customer mobile.
        try {
            // The user, pic and order fields are set to the fixed labels "user", "pic" and
            // "order".
            HintsResBean hintsRes = new HintsResBean();
            hintsRes.setReturnCode("0");
            hintsRes.setErrorMessage("SUCCESS");
            hintsRes.setUser("user");
            hintsRes.setPic("pic");
            hintsRes.setOrder("order");
            // 查询手机中存在的消息
            List<UserWaitInfo> userWaitInfoList = null ;
            List<PicInfo> picInfoList = null ;
            List<UserOrderWaitInfo> userOrderWaitInfoList = null;

            // Per the javadoc, "0" selects pending records, "1" records waiting to submit and "2"
            // failed records; "0" queries two stored status values, "0" and "3", while the other
            // cases query one.
            switch (status){
                case "0" : // 待处理状态
                    userWaitInfoList = UserWaitDbManager.queryUserByStatusAndMobile(salesAccount,"0","3", mobile);
                    picInfoList = PicDbManager.queryByStatusAndMobile(salesAccount,"0","3", mobile);
                    userOrderWaitInfoList = UserOrderWaitDbManager.queryBySalesAccountAndStatusMobile(salesAccount,"0","3", mobile);
                    break;
                case "1" :  // 待提交状态
                    userWaitInfoList = UserWaitDbManager.queryUserByStatusMobile(salesAccount,"1", mobile);
                    picInfoList = PicDbManager.queryByStatusAndMobile(salesAccount,"1", mobile);
                    userOrderWaitInfoList = UserOrderWaitDbManager.queryBySalesAccountAndStatusMobile(salesAccount,"1", mobile);
                    break;
                case "2" :  // 失败状态
                    userWaitInfoList = UserWaitDbManager.queryUserByStatusMobile(salesAccount,"2", mobile);
                    picInfoList = PicDbManager.queryByStatusAndMobile(salesAccount,"2", mobile);
                    userOrderWaitInfoList = UserOrderWaitDbManager.queryBySalesAccountAndStatusMobile(salesAccount,"2", mobile);
                    break;
                // Any other status answers with an error carrying the status text and returns
                // before any reply is built.
                default: MyLogger.getInstance().e(TAG, "消息状态错误：" + status);
                    callbackContext.error("status error" + status);
                    return ;
            }

            // 用户
            List<HintsResBean.User> users = new ArrayList<>();
            // Each waiting user is copied field by field into the reply type, including its stored
            // returnCode and errorMessage, so the page can show why an upload failed.
            if(userWaitInfoList != null && !userWaitInfoList.isEmpty()) {
                for(UserWaitInfo userWaitInfo : userWaitInfoList) {
                    HintsResBean.User user = new HintsResBean.User();
                    user.setCertType(userWaitInfo.getCertType());
                    user.setCertUrl(userWaitInfo.getCertUrl());
                    user.setEmergencyMobile(userWaitInfo.getEmergencyMobile());
                    user.setHomeAddr(userWaitInfo.getHomeAddr());
                    user.setMobile(userWaitInfo.getMobile());
                    user.setName(userWaitInfo.getName());
                    user.setRefereeMobile(userWaitInfo.getRefereeMobile());
                    user.setRegion(userWaitInfo.getRegion());
                    user.setRemark(userWaitInfo.getRemark());
                    user.setSex(userWaitInfo.getSex());
                    user.setReturnCode(userWaitInfo.getReturnCode());
                    user.setErrorMessage(userWaitInfo.getErrorMessage());
                    users.add(user);
                }
            }
            hintsRes.setUserList(users);

            //图片
            List<HintsResBean.Pic> pics = new ArrayList<>();
            // Only the picture uri, url and the stored result fields are copied; other picture
            // data is not sent.
            if(picInfoList != null && !picInfoList.isEmpty()){
                for(PicInfo picInfo : picInfoList){
                    HintsResBean.Pic pic = new HintsResBean.Pic();
                    pic.setUri(picInfo.getPicUri());
                    pic.setUrl(picInfo.getPicUrl());
                    pic.setReturnCode(picInfo.getReturnCode());
                    pic.setErrorMessage(picInfo.getErrorMessage());
                    pics.add(pic);
                }
            }
            hintsRes.setPicList(pics);

            //订单
            List<String> mobiles = new ArrayList<>();
            List<HintsResBean.Order> orders = new ArrayList<>();
            // Mobiles are collected without duplicates in first-seen order, so one order group is
            // made per customer and groups keep the order of the first query.
            if(userOrderWaitInfoList != null && !userOrderWaitInfoList.isEmpty()) {
                for(UserOrderWaitInfo order : userOrderWaitInfoList) {
                    if(!mobiles.contains(order.getMobile())) {
                        mobiles.add(order.getMobile());
                    }
                }
            }

            for(String orderMobile: mobiles) {
                HintsResBean.Order order = new HintsResBean.Order();
                // Each group is read again from the database by mobile and status, reusing the
                // status rule of the switch above. The mobile parameter is not passed to these queries.
                if("0".equals(status)) {
                    userOrderWaitInfoList = UserOrderWaitDbManager.queryByMobileAndStatus(salesAccount,orderMobile,"0","3");
                } else if("1".equals(status)){
                    userOrderWaitInfoList = UserOrderWaitDbManager.queryByMobileAndStatus(salesAccount,orderMobile,"1");
                } else if("2".equals(status)){
                    userOrderWaitInfoList = UserOrderWaitDbManager.queryByMobileAndStatus(salesAccount,orderMobile,"2");
                }

                // One OrderInfo is made per stored order of this customer, copying its package,
                // policy, product and result fields.
                List<HintsResBean.OrderInfo> orderInfos = new ArrayList<>();
                if(userOrderWaitInfoList != null && !userOrderWaitInfoList.isEmpty()) {
                    // Customer details for the group are taken from the first record only, so
                    // differing names or addresses in later records of the same mobile are not
                    // shown.
                    UserOrderWaitInfo temp = userOrderWaitInfoList.get(0);
                    for(UserOrderWaitInfo userOrderWaitInfo : userOrderWaitInfoList){
                        HintsResBean.OrderInfo orderInfo = new HintsResBean.OrderInfo();
                        orderInfo.setDiscountPkgId(userOrderWaitInfo.getDiscountPkgId());
                        orderInfo.setDiscountPrice(userOrderWaitInfo.getDiscountPrice());
                        orderInfo.setOrderCode(userOrderWaitInfo.getOrderCode());
                        orderInfo.setPackageCode(userOrderWaitInfo.getPackageCode());
                        orderInfo.setPackagePrice(userOrderWaitInfo.getPackagePrice());
                        orderInfo.setPolicyCode(userOrderWaitInfo.getPolicyCode());
                        orderInfo.setProductModel(userOrderWaitInfo.getProductModel());
                        orderInfo.setProductSn(userOrderWaitInfo.getProductSn());
                        orderInfo.setReturnCode(userOrderWaitInfo.getReturnCode());
                        orderInfo.setErrorMessage(userOrderWaitInfo.getErrorMessage());
                        orderInfos.add(orderInfo);
                    }


                    order.setCertType(temp.getCertType());
                    order.setCertUrl(temp.getCertUrl());
                    order.setContractUrl(temp.getContractUrl());
                    order.setEmergencyMobile(temp.getEmergencyMobile());
                    order.setHomeAddr(temp.getHomeAddr());
                    order.setMobile(temp.getMobile());
                    order.setName(temp.getName());
                    order.setOrderInfoList(orderInfos);
                    order.setRefereeMobile(temp.getRefereeMobile());
                    order.setRegion(temp.getRegion());
                    order.setRemark(temp.getRemark());
                    order.setSalesMobile(temp.getSalesMobile());
                    order.setSex(temp.getSex());
                }

                // The group is added even if the second query returned nothing, giving an order
                // with empty fields and no order list.
                orders.add(order);
            }
            hintsRes.setOrderList(orders);

            // 返回请求数据
            String str = new GsonBuilder().serializeNulls().create().toJson(hintsRes);
            // The reply is also shown through MyDialog under the title "APP" before being parsed
            // into a JSONObject for the callback.
            MyLogger.getInstance().i(TAG, "查询消息信息返回个JS信息：" + str);
            MyDialog.showDialog(context, "APP", str);
            callbackContext.success(new JSONObject(str));

        } catch (Exception e) {
            MyLogger.getInstance().i(TAG, "查询消息信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 获取手机网络状态
     * @param context 上下文对象
     * @param callbackContext 回到接口
     */
    void getNetworkStatus(Context context, CallbackContext callbackContext){
        // Status is "1" when SystemUtil reports a network and "0" otherwise, alongside returnCode
        // "0" and "SUCCESS".
        JSONObject returnJson = new JSONObject();
        try{
            returnJson.put("returnCode", "0");
            returnJson.put("errorMessage", "SUCCESS");
            if (SystemUtil.isNetworkAvalible(context)) {
                returnJson.put("status", "1");
            } else {
                returnJson.put("status", "0");
            }
            String str = new GsonBuilder().serializeNulls().create().toJson(returnJson);
            MyLogger.getInstance().i(TAG, "获取网络状态：" + str);
            callbackContext.success(returnJson);
        }catch (Exception e){
            MyLogger.getInstance().e(TAG, "获取网络状态异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 使用前缀和 uuid 的 hashcode 生成订单号
     * @param prefix 订单号前缀
     * @return 组合的订单号
     */
    @SuppressLint("DefaultLocale")
    String getOrderIdByUUId(String prefix){
        // The code is the prefix followed by the absolute hash of a random UUID string, padded to
        // 11 digits.
        try{
            UUID uuid = UUID.randomUUID();
            int hashCodeV = uuid.toString().hashCode();
            // Negative hashes are flipped so no minus sign appears in the usual case.
            if(hashCodeV < 0) {
                hashCodeV = -hashCodeV;
            }
            MyLogger.getInstance().i(TAG, "machineId: " + prefix);
            MyLogger.getInstance().i(TAG, "hashCodeV: " + hashCodeV);
            // %011d pads with zeros to 11 digits: prefix "12345" with hash 98765 gives
            // "1234500000098765".
            return prefix + String.format("%011d", hashCodeV);
        }catch (Exception e){
            MyLogger.getInstance().e(TAG, "获取订单号异常：" + e.getMessage());
            // On failure the method returns null instead of throwing, so callers receive a null
            // code.
            return null;
        }
    }

    /**
     * 在线提交缴费信息
     * @param context 上下文对象
     * @param submitOnlinePayReq 提交在线缴费信息
     * @param callbackContext js回到
     */
    void submitOnlineLipaPay(Context context, final SubmitOnlineLipaPayReqBean submitOnlinePayReq, final CallbackContext callbackContext) {
        // The try covers only building and subscribing to the request; errors in the request
        // arrive through onError instead.
        try{
            PowerCloudHelper.getInstance().submitOnlineLipaPay(submitOnlinePayReq).subscribe(new Subscriber<SubmitOnlineLipaPayResBean>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {
                    SalesService.getInstance().submitOnlineLipaPayOnError(context, e, callbackContext);
                }

                @Override
                public void onNext(SubmitOnlineLipaPayResBean bean) {
                    // The request's addFlag is passed to the success handler, so the handler can
                    // treat the result according to how the payment was submitted.
                    SalesService.getInstance().submitOnlineLipaPayOnNext(context, bean, submitOnlinePayReq.getAddFlag(), callbackContext);
                }
            });
        }catch (Exception e) {
            MyLogger.getInstance().e(TAG, "提交在线支付异常： " + e.getMessage());
        }
    }

    /**
     * 返回交易结果
     * @param context 上下文对象
     * @param queryLipaPayResultReq 返回交易结果信息
     * @param callbackContext js回到信息
     */
    void getLipaPayResult(Context context, QueryLipaPayResultReqBean queryLipaPayResultReq, final CallbackContext callbackContext) {
        // Same shape as submitOnlineLipaPay: a synchronous failure is only logged, while request
        // errors go to getLipaPayResultOnError.
        try{
            PowerCloudHelper.getInstance().getLipaPayResult(queryLipaPayResultReq).subscribe(new Subscriber<QueryLipaPayResultResBean>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {
                    SalesService.getInstance().getLipaPayResultOnError(context, e, callbackContext);
                }

                @Override
                public void onNext(QueryLipaPayResultResBean queryLipaPayResultRes) {
                    SalesService.getInstance().getLipaPayResultOnNext(context, queryLipaPayResultRes, callbackContext);
                }
            });
        }catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询支付结果异常： " + e.getMessage());
        }
    }

    /**
     * 根据策略查询绑定套餐
     * @param context 上下文对象
     * @param queryPolicyPackageReq 套餐请求包
     * @param packageType 逻辑区分
     * @param callbackContext 回到接口
     */
    void queryPolicyPackage(Context context, QueryPolicyPackageReqBean queryPolicyPackageReq , final String packageType, final CallbackContext callbackContext) {
        try {
            PowerCloudHelper.getInstance().queryPolicyPackage(queryPolicyPackageReq).subscribe(new Subscriber<QueryPolicyPackageResBean>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {
                    SalesService.getInstance().queryPolicyPackageOnError(context, e, callbackContext);
                }

                @Override
                public void onNext(QueryPolicyPackageResBean res) {
                    // packageType is not sent to the server; it only tells the success handler
                    // how to treat the result.
                    SalesService.getInstance().queryPolicyPackageOnNext(context, res, packageType, callbackContext);
                }
            });
        }catch (Exception e){
            MyLogger.getInstance().e(TAG, "根据策略查询绑定套餐异常： " + e.getMessage());
        }
    }

    /**
     * 开启APP logcat调试信息
     * @param context 上下文对象
     * @param callbackContext 回执消息
     */
    void enableAppLogcatDebug(Context context, CallbackContext callbackContext) {
        // The debug flag is set before the reply is built; if building the reply throws, it is set
        // back to false so the flag matches the error sent to the page.
        try{
            JSONObject returnJson = new JSONObject();
            Config.setLogcatDebug(true);
            returnJson.put("returnCode", "0");
            returnJson.put("errorMessage", "SUCCESS");
            String str =  new GsonBuilder().serializeNulls().create().toJson(returnJson);
            MyLogger.getInstance().i(TAG, "开始app logcat调试信息成功：" + str);
            callbackContext.success(returnJson);
        }catch (Exception e) {
            MyLogger.getInstance().e(TAG, "开始app logcat调试信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
            Config.setLogcatDebug(false);
        }
    }

    /**
     * 开启APP 弹窗调试信息
     * @param context 上下文对象
     * @param callbackContext 回执消息
     */
    void enableAppDialogDebug(Context context, CallbackContext callbackContext) {
        // Same steps as enableAppLogcatDebug but for the dialog flag, which is reset to false when
        // building the reply fails.
        try{
            JSONObject returnJson = new JSONObject();
            Config.setDialogDebug(true);
            returnJson.put("returnCode", "0");
            returnJson.put("errorMessage", "SUCCESS");
            String str = new GsonBuilder().serializeNulls().create().toJson(returnJson);
            MyLogger.getInstance().i(TAG, "开始app logcat调试信息成功：" + str);
            callbackContext.success(returnJson);
        }catch (Exception e) {
            MyLogger.getInstance().e(TAG, "开始app logcat调试信息异常：" + e.getMessage());
            Config.setDialogDebug(false);
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 删除用户
     * @param context 上下文对象
     * @param mobile 手机号
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param callbackContext js回调接口
     */
    void deleteUser(Context context, String mobile, String salesAccount, String token, final CallbackContext callbackContext){
        // The request bean is assembled here from the mobile number, account and token, and both
        // outcomes go to SalesService.
        try{
            DeleteUserReqBean bean = new DeleteUserReqBean();
            bean.setMobile(mobile);
            bean.setSalesAccount(salesAccount);
            bean.setToken(token);
            PowerCloudHelper.getInstance().deleteUser(bean).subscribe(new Subscriber<DeleteUserResBean>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {
                    SalesService.getInstance().deleteUserOnError(context, e, callbackContext);
                }

                @Override
                public void onNext(DeleteUserResBean res) {
                    SalesService.getInstance().deleteUserOnNext(context, res, callbackContext);
                }
            });
        }catch (Exception e){
            MyLogger.getInstance().e(TAG, "删除用户异常：" + e.getMessage());
        }
    }

    /**
     * 获取订单号（使用随机前缀）
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param totalSize 订单生成数量
     * @param callbackContext js回调接口
     */
    public void getOrderCode(Context context, String salesAccount, String token, String totalSize, final CallbackContext callbackContext) {
        try{
            List<OrderCodeResBean.OrderCode> codeList = new ArrayList<>();
            // prefix is a random five-digit number from 10000 to 99999. Math.random() lies in
            // [0, 1), so (r * 9 + 1) lies in [1, 10), and multiplying by 10000 then truncating
            // stays in that range. Every code produced by one call shares this prefix; only the
            // hash part differs between codes.
            int prefix = (int)((Math.random() * 9 + 1) * 10000);
            // The reply always starts with returnCode "0" and "SUCCESS"; only a thrown exception
            // turns it into an error.
            OrderCodeResBean codeRes = new OrderCodeResBean();
            codeRes.setReturnCode("0");
            codeRes.setErrorMessage("SUCCESS");
            // A non-numeric totalSize throws and the catch answers with its message; a negative
            // one is treated as 0 and yields an empty list.
            int num = Integer.parseInt(totalSize);
            if(num < 0) {
                num = 0;
            }
            // Each code comes from getOrderIdByUUId with the shared prefix, so for totalSize "3"
            // three 16-character codes starting with the same five digits are returned.
            for (int i = 0; i < num; i++) {
                String orderCode = getOrderIdByUUId(String.valueOf(prefix));
                OrderCodeResBean.OrderCode code = new OrderCodeResBean.OrderCode();
                code.setOrderCode(orderCode);
                codeList.add(code);
            }
            // totalSize in the reply is the list's real length, not the requested text.
            codeRes.setTotalSize(codeList.size());
            codeRes.setOrderCodeList(codeList);
            String str = new GsonBuilder().serializeNulls().create().toJson(codeRes);
            MyDialog.showDialog(context, "APP", str);
            MyLogger.getInstance().i(TAG, "生成订单号json：" + str);
            callbackContext.success(new JSONObject(str));
        }catch (Exception e){
            MyLogger.getInstance().e(TAG, "生成订单号异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 删除本地失败的用户订单
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param orderCode 用户订单编码
     * @param callbackContext js回调接口
     */
    void deleteLocalUserOrder(Context context, String salesAccount, String token, String orderCode, CallbackContext callbackContext){
        // The failed order is removed from the local wait store by account and code, and
        // initMessageCount runs before the page is answered.
        try {
            JSONObject returnJson = new JSONObject();
            returnJson.put("returnCode", "0");
            returnJson.put("errorMessage", "SUCCESS");
            UserOrderWaitDbManager.delete(salesAccount, orderCode);
            DataBaseManager.getInstance().initMessageCount(salesAccount);
            callbackContext.success(returnJson);
            String str = new GsonBuilder().serializeNulls().create().toJson(returnJson);
            MyDialog.showDialog(context, "APP", str);
            MyLogger.getInstance().e(TAG, "删除本地失败订单:" + orderCode);
        }catch (Exception e){
            MyLogger.getInstance().e(TAG, "删除本地失败订单异常：" + e.getMessage());
        }
    }

    /**
     * 删除本地失败图片
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param picUri 失败图片的uri
     * @param callbackContext js回调接口
     */
    void deleteLocalPic(Context context, String salesAccount, String token, String picUri, CallbackContext callbackContext){
        try {
            JSONObject returnJson = new JSONObject();
            returnJson.put("returnCode", "0");
            returnJson.put("errorMessage", "SUCCESS");
            // The single picture matching salesAccount and picUri is deleted, and
            // initMessageCount runs before success is sent.
            PicDbManager.delete(salesAccount, picUri);
            DataBaseManager.getInstance().initMessageCount(salesAccount);
            callbackContext.success(returnJson);
            // The serialized reply goes to MyDialog under "APP" after the callback has already
            // been answered.
            String str = new GsonBuilder().serializeNulls().create().toJson(returnJson);
            MyDialog.showDialog(context, "APP", str);
            MyLogger.getInstance().i(TAG, "删除本地成功:" + picUri);
        }catch (Exception e){
            MyLogger.getInstance().e(TAG, "删除本地失败图片异常：" + e.getMessage());
        }
    }

    /**
     * 删除本地失败用户
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param mobile 用户手机号
     * @param callbackContext 回调接口
     */
    void deleteLocalUser(Context context, String salesAccount, String token, String mobile, CallbackContext callbackContext){
        try {
            JSONObject returnJson = new JSONObject();
            returnJson.put("returnCode", "0");
            returnJson.put("errorMessage", "SUCCESS");
            // Local failed users are removed by account and mobile, and initMessageCount runs
            // before success is sent.
            UserWaitDbManager.delete(salesAccount, mobile);
            DataBaseManager.getInstance().initMessageCount(salesAccount);
            callbackContext.success(returnJson);
            String str = new GsonBuilder().serializeNulls().create().toJson(returnJson);
            MyDialog.showDialog(context, "APP", str);
            MyLogger.getInstance().e(TAG, "删除本地失败用户:" + mobile);
        }catch (Exception e){
            MyLogger.getInstance().e(TAG, "删除本地失败用户异常：" + e.getMessage());
        }
    }

    /**
     * 查询业务员信息
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param account 查询的业务员帐号
     * @param callbackContext js回调接口
     */
    public void querySalesManByAccount(final Context context, String salesAccount, String token, String account, final CallbackContext callbackContext) {
        try {
            // account is sent as the account field of the request; salesAccount and token
            // identify the caller.
            QuerySalesManReqBean querySalesManReq = new QuerySalesManReqBean();
            querySalesManReq.setSalesAccount(salesAccount);
            querySalesManReq.setToken(token);
            querySalesManReq.setAccount(account);
            PowerCloudHelper.getInstance().querySalesManByAccount(querySalesManReq).subscribe(new Subscriber<QuerySalesManResBean>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {
                    MyLogger.getInstance().e(TAG, "查询业务员信息异常：" + e.getMessage());
                    MyDialog.showDialog(context, "AAA", e.getMessage());
                    callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
                }

                @Override
                public void onNext(QuerySalesManResBean resBean) {
                    String str = new GsonBuilder().serializeNulls().create().toJson(resBean);
                    MyDialog.showDialog(context, "AAA", str);
                    try{
                        List<QuerySalesManResBean.ListBean> salesMen = new ArrayList<QuerySalesManResBean.ListBean>();
                        // A null or empty list leaves the reply with an empty list instead of
                        // failing.
                        if(resBean.getList() != null && !resBean.getList().isEmpty()) {
                            for (QuerySalesManResBean.ListBean salesMan : resBean.getList()){
                                // balance and smallChange are multiplied by 100 with BigDecimal,
                                // so "1.5" becomes "150.0"; a null or non-numeric value throws and
                                // the page gets the exception message instead.
                                String balance = new BigDecimal(salesMan.getBalance()).multiply(new BigDecimal("100")).toString();
                                salesMan.setBalance(balance);
                                String smallChange = new BigDecimal(salesMan.getSmallChange()).multiply(new BigDecimal("100")).toString();
                                salesMan.setSmallChange(smallChange);
                                salesMen.add(salesMan);
                            }
                        }
                        resBean.setList(salesMen);
                        String userStr = new GsonBuilder().serializeNulls().create().toJson(resBean);
                        MyLogger.getInstance().i(TAG, "查询业务员返回信息：" + userStr);
                        callbackContext.success(new JSONObject(userStr));
                    } catch (Exception e) {
                        MyLogger.getInstance().e(TAG, "查询业务员信息异常：" + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });
        }catch (Exception e){
            MyLogger.getInstance().e(TAG, "查询业务员信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**
     * 取消用户订单
     * @param context 上下文对象
     * @param salesAccount 销售帐号
     * @param token 令牌
     * @param orderCode 用户订单编码
     * @param callbackContext js回调接口
     */
    public void cancelUserOrder(final Context context, String salesAccount, String token, final String orderCode, final CallbackContext callbackContext){
        try {
            // The request bean is built from the three identifiers in the order salesAccount,
            // token, orderCode.
            CancelUserOrderReqBean cancelUserOrderReq = new CancelUserOrderReqBean(salesAccount, token, orderCode);
            // Subscribes to the cancel request; both the request failure and a reply that cannot
            // be parsed are answered from here rather than from SalesService.
            PowerCloudHelper.getInstance().cancelUserOrder(cancelUserOrderReq).subscribe(new Subscriber<CancelUserOrderResBean>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {
                    MyLogger.getInstance().e(TAG, "取消用户订单异常：" + e.getMessage());
                    MyDialog.showDialog(context, "AAA", e.getMessage());
                    callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
                }

                @Override
                public void onNext(CancelUserOrderResBean resBean) {
                    String str = new GsonBuilder().serializeNulls().create().toJson(resBean);
                    MyLogger.getInstance().i(TAG, "取消用户订单：" +str);
                    MyDialog.showDialog(context, "AAA", str);
                    // The local waiting copy of the order is deleted only when the server answers
                    // returnCode "0"; any other code leaves it, while the server reply is still
                    // passed to the page.
                    if("0".equals(resBean.getReturnCode())) {
                        UserOrderWaitDbManager.delete(salesAccount, orderCode);
                    }
                    try {
                        callbackContext.success(new JSONObject(str));
                    } catch (Exception e) {
                        MyLogger.getInstance().e(TAG, "取消用户订单异常：" + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });
        }catch (Exception e) {
            MyLogger.getInstance().e(TAG, "取消用户订单异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }

    }

    /**
     * 查询用户信息
     * @param context 上下文对象
     * @param queryUserByMobileReq 查询用户条件
     * @param callbackContext js回调接口
     */
    public void queryUserByMobile(final Context context, QueryUserByMobileReqBean queryUserByMobileReq, final CallbackContext callbackContext){
        try {
            // The request bean is sent as received, and the reply is serialized with nulls kept
            // and then parsed for the callback.
            PowerCloudHelper.getInstance().queryUserByMobile(queryUserByMobileReq).subscribe(new Subscriber<QueryUserByMobileResBean>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {
                    MyLogger.getInstance().e(TAG, "查询用户异常：" + e.getMessage());
                    MyDialog.showDialog(context, "AAA", e.getMessage());
                    callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
                }
                @Override
                public void onNext(QueryUserByMobileResBean resBean) {
                    String qStr = new GsonBuilder().serializeNulls().create().toJson(resBean);
                    MyLogger.getInstance().i(TAG, "查询用户：" +qStr);
                    MyDialog.showDialog(context, "AAA", qStr);
                    try {
                        callbackContext.success(new JSONObject(qStr));
                    } catch (Exception e) {
                        MyLogger.getInstance().e(TAG, "查询用户异常：" + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });
        }catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询用户异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    /**-----------------------------------------充值记录----------------------------------------------**/
    /**
     * 查询充值记录
     * @param context 上下文对象
     * @param queryRechargeRecordReq 请求包
     * @param callbackContext js回调接口
     */
    public void queryRechargeRecord(final Context context, QueryRechargeRecordReqBean queryRechargeRecordReq, final CallbackContext callbackContext) {
        try {
            PowerCloudHelper.getInstance().queryRechargeRecord(queryRechargeRecordReq).subscribe(new Subscriber<QueryRechargeRecordResBean>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {
                    MyLogger.getInstance().e(TAG, QUERY_RECHARGE_ERROR + e.getMessage());
                    MyDialog.showDialog(context, "AAA", e.getMessage());
                    callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
                }
                @Override
                public void onNext(QueryRechargeRecordResBean resBean) {
                    String str = new GsonBuilder().serializeNulls().create().toJson(resBean);
                    MyDialog.showDialog(context, "AAA", str);
                    try{
                        List<QueryRechargeRecordResBean.ReChargeRecord> rechargeRecords = new ArrayList<QueryRechargeRecordResBean.ReChargeRecord>();
                        // A null record list makes the loop throw, and the page then gets a
                        // PARSE_ERROR.
                        for(QueryRechargeRecordResBean.ReChargeRecord temp : resBean.getRechargeRecordList()) {
                            // Each amount is multiplied by 100 in BigDecimal, so "20" becomes
                            // "2000" and "0.25" becomes "25.00".
                            String amount = new BigDecimal(temp.getAmount()).multiply(new BigDecimal("100")).toString();
                            temp.setAmount(amount);
                            rechargeRecords.add(temp);
                        }
                        resBean.setRechargeRecordList(rechargeRecords);
                        String reStr = new GsonBuilder().serializeNulls().create().toJson(resBean);
                        MyLogger.getInstance().i(TAG, "查询充值记录：" +reStr);
                        callbackContext.success(new JSONObject(reStr));
                    } catch (Exception e) {
                        MyLogger.getInstance().e(TAG, QUERY_RECHARGE_ERROR + e.getMessage());
                        callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
                    }
                }
            });
        }catch (Exception e) {
            MyLogger.getInstance().e(TAG, QUERY_RECHARGE_ERROR + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }


    /**
     * 根据订单编码查询用户分期充值记录
     * @param context 上下文对象
     * @param queryStageRecordByOrderReq 分期充值条件
     * @param callbackContext js回调接口
     */
    public void queryStageRecordByOrder(final Context context, QueryStageRecordByOrderReqBean queryStageRecordByOrderReq, final CallbackContext callbackContext) {
        try {
            PowerCloudHelper.getInstance().queryStageRecordByOrder(queryStageRecordByOrderReq).subscribe(new Subscriber<QueryStageRecordByOrderResBean>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {
                    MyLogger.getInstance().e(TAG, "查询订单的充值信息异常：" + e.getMessage());
                    MyDialog.showDialog(context, "AAA", e.getMessage());
                    callbackContext.error(Config.getErrorMsg(NativeError.NETWORK_ERROR, e));
                }
                @Override
                public void onNext(QueryStageRecordByOrderResBean stageRecord) {
                    String wStr = new GsonBuilder().serializeNulls().create().toJson(stageRecord);
                    MyDialog.showDialog(context, "AAA", wStr);
                    try {
                        List<QueryStageRecordByOrderResBean.StageRecordInfo> recordInfos = new ArrayList<QueryStageRecordByOrderResBean.StageRecordInfo>();
                        // Stage payments are scaled the same way: "7.5" becomes "750.0"; a null
                        // payInfoList or amount throws and ends in a PARSE_ERROR reply.
                        for(QueryStageRecordByOrderResBean.StageRecordInfo info : stageRecord.getPayInfoList()) {
                            String payAmount = new BigDecimal(info.getAmount()).multiply(new BigDecimal("100")).toString();
                            info.setAmount(payAmount);
                            recordInfos.add(info);
                        }
                        stageRecord.setPayInfoList(recordInfos);
                        String orderStr = new GsonBuilder().serializeNulls().create().toJson(stageRecord);
                        MyLogger.getInstance().i(TAG, "查询订单的充值信息：" +orderStr);
                        callbackContext.success(new JSONObject(orderStr));
                    } catch (Exception e) {
                        MyLogger.getInstance().e(TAG, "查询订单的充值信息异常：" + e.getMessage());
                        callbackContext.error(Config.getErrorMsg(NativeError.PARSE_ERROR, e));
                    }
                }
            });
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "查询订单的充值信息异常：" + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

}
