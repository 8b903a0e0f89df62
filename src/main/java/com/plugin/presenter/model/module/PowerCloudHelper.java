/*
 * Gives the app one shared entry point to its backend. Most methods forward their arguments
 * unchanged to a single UserRelevantModel and return the Observable it produces, so the caller
 * subscribes to get the typed response bean. That model is built from the AAA address held in
 * Config. The static setters and initService update Config and store the addresses in the
 * "serviceConfig" preferences, and setAAAUrl also rebuilds the model so later calls use the new
 * address. Four methods add their own scheduling: work runs on the io scheduler and results arrive
 * on the Android main thread. initService should run before the first getInstance call, because
 * the model reads the AAA address only when it is built.
 */
package com.plugin.presenter.model.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.plugin.Config;
import com.plugin.presenter.model.entity.request.AddAgentPartnerReqBean;
import com.plugin.presenter.model.entity.request.AddDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.AddUserOrderListReqBean;
import com.plugin.presenter.model.entity.request.BatchRegisterUserReqBean;
import com.plugin.presenter.model.entity.request.CancelUserOrderReqBean;
import com.plugin.presenter.model.entity.request.DeleteUserReqBean;
import com.plugin.presenter.model.entity.request.ModifyDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.ModifyReplenishOrderReqBean;
import com.plugin.presenter.model.entity.request.ModifyUserReqBean;
import com.plugin.presenter.model.entity.request.QueryLipaPayResultReqBean;
import com.plugin.presenter.model.entity.request.QueryPolicyPackageReqBean;
import com.plugin.presenter.model.entity.request.QueryRechargeRecordReqBean;
import com.plugin.presenter.model.entity.request.QuerySalesManReqBean;
import com.plugin.presenter.model.entity.request.QueryStageRecordByOrderReqBean;
import com.plugin.presenter.model.entity.request.QueryUserByMobileReqBean;
import com.plugin.presenter.model.entity.request.RegisterUserReqBean;
import com.plugin.presenter.model.entity.request.SubmitOnlineLipaPayReqBean;
import com.plugin.presenter.model.entity.request.SubmitOrderReqBean;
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
import com.plugin.presenter.model.entity.response.LoginResBean;
import com.plugin.presenter.model.entity.response.ModifyDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.ModifyReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.ModifySalesManDefaultAddrResBean;
import com.plugin.presenter.model.entity.response.ModifyUserResBean;
import com.plugin.presenter.model.entity.response.QueryAgentPartnerResBean;
import com.plugin.presenter.model.entity.response.QueryCommissionHistoryResBean;
import com.plugin.presenter.model.entity.response.QueryCommissionResBean;
import com.plugin.presenter.model.entity.response.QueryDeliveryAddrResBean;
import com.plugin.presenter.model.entity.response.QueryDeviceTypeResBean;
import com.plugin.presenter.model.entity.response.QueryDictResBean;
import com.plugin.presenter.model.entity.response.QueryLipaPayResultResBean;
import com.plugin.presenter.model.entity.response.QueryLowestPackageRes;
import com.plugin.presenter.model.entity.response.QueryOrderResBean;
import com.plugin.presenter.model.entity.response.QueryPackageResBean;
import com.plugin.presenter.model.entity.response.QueryPolicyPackageResBean;
import com.plugin.presenter.model.entity.response.QueryRechargeRecordResBean;
import com.plugin.presenter.model.entity.response.QueryReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.QuerySalesManResBean;
import com.plugin.presenter.model.entity.response.QueryStageRecordByOrderResBean;
import com.plugin.presenter.model.entity.response.QueryStockResBean;
import com.plugin.presenter.model.entity.response.QueryUserByMobileResBean;
import com.plugin.presenter.model.entity.response.QueryUserResBean;
import com.plugin.presenter.model.entity.response.RegisterUserResBean;
import com.plugin.presenter.model.entity.response.SubmitOnlineLipaPayResBean;
import com.plugin.presenter.model.entity.response.SubmitOrderResBean;
import com.plugin.presenter.model.entity.response.SubmitReplenishOrderResBean;
import com.plugin.presenter.model.entity.response.UndoReplenishResBean;
import com.plugin.presenter.model.module.model.UserRelevantModel;
import com.plugin.presenter.upload.FileUpload;
import com.plugin.presenter.utils.MyLogger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Callers reach this class only through getInstance, because the constructor is private; the
 * static setters also go through getInstance when they rebuild the model.
 */
public class PowerCloudHelper {
    /**
     * 单例类的实例
     */
    private static PowerCloudHelper instance = null;
    /**
     * Tag attached to every log entry this class writes through MyLogger.
     */
    private static final String TAG = "PowerCloudHelper";

    /**
     * The one model that every forwarding method calls. Only reBuildUserRelevantModel replaces it,
     * so after setAAAUrl this field no longer points to the model built from the old address.
     */
    private UserRelevantModel userRelevantModel;

    private PowerCloudHelper() {
        // The AAA address is read from Config only here and in reBuildUserRelevantModel; later
        // changes to Config do not reach an existing model.
        userRelevantModel = new UserRelevantModel(Config.getAaaUrl());
    }

    /**
     * Builds a new model from whatever AAA address Config holds now. setAAAUrl calls it only after
     * Config has been updated, so the new model gets the new address. Observables already returned
     * by the old model stay bound to that model.
     */
    private void reBuildUserRelevantModel() {
        //原userRelevantModel改为null后由java自动进行回收
        if (userRelevantModel != null) {
            userRelevantModel = null;
        }
        MyLogger.getInstance().i(TAG, "重新创建userRelevantModel");
        // This must come after Config.setAaaUrl in the calling code; in the other order, the
        // rebuilt model would keep the previous address.
        userRelevantModel = new UserRelevantModel(Config.getAaaUrl());
    }

    /**
     * 获取单例类实例的函数，对外用户的唯一方法
     *
     * @return PowerCloudHelper的实例
     */
    public static PowerCloudHelper getInstance() {
        // The instance is created lazily on the first call, and its model uses whatever AAA
        // address Config holds at that moment.
        if (instance == null) {
            instance = new PowerCloudHelper();
        }
        return instance;
    }

    /**
     * 登录
     *
     * @param account  手机号
     * @param password 密码
     */
    public Observable<LoginResBean> login(String account, String password) {
        // The model's Observable is returned as is; this class adds no scheduling here or in the
        // other plain forwarding methods.
        return userRelevantModel.login(account, password);
    }

    /**
     * 修改密码
     *
     * @param salesAccount 销售员账户
     * @param token        token
     * @param oldPwd       旧密码
     * @param newPwd       新密码
     */
    public Observable<ChangePasswordResBean> changePassword(String salesAccount, String token, String oldPwd, String newPwd) {
        return userRelevantModel.changePassword(salesAccount, token, oldPwd, newPwd);
    }

    /**
     * 删除终端用户信息
     *
     * @param bean DeleteUserReqBean
     */
    public Observable<DeleteUserResBean> deleteUser(DeleteUserReqBean bean) {
        return userRelevantModel.deleteUser(bean);
    }

    /**
     * 注册单个用户
     *
     * @param bean RegisterUserReqBean
     */
    public Observable<RegisterUserResBean> registerUser(RegisterUserReqBean bean) {
        return userRelevantModel.registerUser(bean);
    }

    /**
     * 编辑用户
     *
     * @param bean ModifyUserReqBean
     */
    public Observable<ModifyUserResBean> modifyUser(ModifyUserReqBean bean) {
        return userRelevantModel.modifyUser(bean);
    }

    /**
     * 批量注册用户
     *
     * @param bean BatchRegisterUserReqBean
     */
    public Observable<RegisterUserResBean> registerUser(BatchRegisterUserReqBean bean) {
        // Overloads registerUser. Java picks the batch version when the argument's static type is
        // BatchRegisterUserReqBean, and that version forwards to batchRegister instead of
        // registerUser.
        return userRelevantModel.batchRegister(bean);
    }

    /**
     * 查询终端用户信息
     *
     * @param salesAccount 销售员账户
     * @param token        token
     * @param currPage     查询页数
     * @param pageSize     页的大小
     */
    public Observable<QueryUserResBean> queryUser(String salesAccount, String token, String currPage, String pageSize) {
        // The third argument to the model is fixed here, so callers of this method cannot set it.
        // The paging values are passed on as strings without any checks.
        return userRelevantModel.queryUser(salesAccount, token, "", currPage, pageSize);
    }

    /**
     * 根据手机号查询终端用户信息
     *
     * @param queryUserByMobileReqBean QueryUserByMobileReqBean
     */
    public Observable<QueryUserByMobileResBean> queryUserByMobile(QueryUserByMobileReqBean queryUserByMobileReqBean) {
        return userRelevantModel.queryUserByMobile(queryUserByMobileReqBean);
    }

    /**
     * 查询终端用户订单记录
     *
     * @param salesAccount 销售员账户
     * @param token        token
     * @param currPage     查询页数
     * @param pageSize     页的大小
     */
    public Observable<QueryOrderResBean> queryOrder(String salesAccount, String token, String currPage, String pageSize) {
        // Forwards to queryUserOrder with the same four arguments in the same order.
        return userRelevantModel.queryUserOrder(salesAccount, token, currPage, pageSize);
    }

    /**
     * 根据手机号查询终端用户订单记录
     *
     * @param salesAccount 销售员账户
     * @param token        token
     * @param currPage     查询页数
     * @param pageSize     页的大小
     * @param userMobile   终端用户手机号
     */
    public Observable<QueryOrderResBean> queryOrderByMobile(String salesAccount, String token, String currPage, String pageSize, String userMobile) {
        // Same as queryOrder, with the end user's mobile number added as the last argument.
        return userRelevantModel.queryUserOrderByMobile(salesAccount, token, currPage, pageSize, userMobile);
    }

    /**
     * 销售员下单
     */
    public Observable<SubmitOrderResBean> submitOrder(SubmitOrderReqBean submitOrderBean) {
        // Forwards to the model's submitUserOrder, so the two names differ.
        return userRelevantModel.submitUserOrder(submitOrderBean);
    }

    /**
     * 销售员为终端用户购买清单中的套餐
     */
    public Observable<SubmitOrderResBean> addUserOrderList(AddUserOrderListReqBean submitOrderBean) {
        // Returns SubmitOrderResBean, the same response type as submitOrder, even though the
        // request bean is different.
        return userRelevantModel.addUserOrderList(submitOrderBean);
    }

    /**
     * 根据用户账号或姓名查询销售员
     */
    public Observable<QuerySalesManResBean> querySalesManByAccount(QuerySalesManReqBean querySalesManReqBean) {
        return userRelevantModel.querySalesManByAccount(querySalesManReqBean);
    }

    /**
     * 取消订单
     */
    public Observable<CancelUserOrderResBean> cancelUserOrder(CancelUserOrderReqBean cancelUserOrderReqBean) {
        return userRelevantModel.cancelUserOrder(cancelUserOrderReqBean);
    }

    /**
     * 查询充值记录
     */
    public Observable<QueryRechargeRecordResBean> queryRechargeRecord(QueryRechargeRecordReqBean queryRechargeRecordReqBean) {
        return userRelevantModel.queryRechargeRecord(queryRechargeRecordReqBean);
    }

    /**
     * 根据订单号查询款项明细
     */
    public Observable<QueryStageRecordByOrderResBean> queryStageRecordByOrder(QueryStageRecordByOrderReqBean queryStageRecordByOrderReqBean) {
        return userRelevantModel.queryStageRecordByOrder(queryStageRecordByOrderReqBean);
    }

    /*
     * 新增配送信息
     */
    public Observable<AddDeliveryAddrResBean> addDeliveryAddr(AddDeliveryAddrReqBean addDeliveryAddrReqBean) {
        return userRelevantModel.addDeliveryAddr(addDeliveryAddrReqBean);
    }

    /*
     * 编辑配送信息
     */
    public Observable<ModifyDeliveryAddrResBean> modifyDeliveryAddr(ModifyDeliveryAddrReqBean modifyDeliveryAddrReqBean) {
        return userRelevantModel.modifyDeliveryAddr(modifyDeliveryAddrReqBean);
    }

    /**
     * 查询配送信息列表
     */
    public Observable<QueryDeliveryAddrResBean> queryDeliveryAddr(String salesAccount, String salesmanId, String token) {
        // The token comes last here, unlike the account-then-token order used by queryOrder and
        // similar methods.
        return userRelevantModel.queryDeliveryAddr(salesAccount, salesmanId, token);
    }

    /**
     * 删除配送信息
     */
    public Observable<DeleteDeliveryAddrResBean> deleteDeliveryAddr(String addrIdList, String salesAccount, String token) {
        // The address id list comes first and the token last, which differs from most other
        // methods in this class.
        return userRelevantModel.deleteDeliveryAddr(addrIdList, salesAccount, token);
    }

    /**
     * 查询销售员设备型号
     */
    public Observable<QueryDeviceTypeResBean> queryDeviceType(String salesAccount, String token) {
        return userRelevantModel.queryDeviceType(salesAccount, token);
    }

    /**
     * 新增授权经销商
     */
    public Observable<AddAgentPartnerResBean> addAgentPartner(AddAgentPartnerReqBean addAgentPartnerReqBean) {
        return userRelevantModel.addAgentPartner(addAgentPartnerReqBean);
    }

    /**
     * 查询授权经销商列表
     */
    public Observable<QueryAgentPartnerResBean> querAgentPartner(String salesAccount, String salesmanId, String currPage, String pageSize, String token) {
        // The arguments go to queryAgentPartner in the same order: account, salesman id, page,
        // page size, and then token.
        return userRelevantModel.queryAgentPartner(salesAccount, salesmanId, currPage, pageSize, token);
    }

    /**
     * 销售员补货
     */
    public Observable<SubmitReplenishOrderResBean> addReplenishOrder(SubmitReplenishOrderReqBean submitReplenishOrderReqBean) {
        // Forwards to the model's submitReplenishOrder, so the names differ.
        return userRelevantModel.submitReplenishOrder(submitReplenishOrderReqBean);
    }

    /**
     * 查询销售员补货订单
     */
    public Observable<QueryReplenishOrderResBean> queryReplenishOrder(String salesAccount, String token, String orderType, String currPage, String pageSize) {
        // orderType sits between the token and the paging values and is passed on unchanged.
        return userRelevantModel.queryReplenishOrder(salesAccount, token, orderType, currPage, pageSize);
    }

    /**
     * 删除补货订单
     */
    public Observable<DeleteReplenishOrderResBean> deleteReplenishOrder(String salesAccount, String token, String orderCode) {
        return userRelevantModel.deleteReplenishOrder(salesAccount, token, orderCode);
    }

    /**
     * 撤销补货订单
     */
    public Observable<UndoReplenishResBean> undoReplenishOrder(String salesAccount, String token, String orderCode) {
        // Takes the same three arguments as deleteReplenishOrder but calls a different model
        // method, undoReplenishOrder.
        return userRelevantModel.undoReplenishOrder(salesAccount, token, orderCode);
    }

    /**
     * 编辑补货订单
     */
    public Observable<ModifyReplenishOrderResBean> modifyReplenishOrder(ModifyReplenishOrderReqBean modifyReplenishOrderReqBean) {
        return userRelevantModel.modifyReplenishOrder(modifyReplenishOrderReqBean);
    }

    /**
     * 修改销售员默认配送地址
     */
    public Observable<ModifySalesManDefaultAddrResBean> modifySalesManDefaultAddr(String salesAccount, String token, String salesmanId, String defaultAddrId) {
        // The salesman id and the new default address id follow the account and token.
        return userRelevantModel.modifySalesManDefaultAddr(salesAccount, token, salesmanId, defaultAddrId);
    }

    /**
     * 请求新版本
     */
    public Observable<AppUpgradeResBean> appUpgrade(String salesAccount, String token, String release, String name) {
        return userRelevantModel.appUpgrade(salesAccount, token, release, name);
    }

    /**
     * 获取字典表
     */
    public Observable<QueryDictResBean> queryDict(String salesAccount, String token, String dictType) {
        return userRelevantModel.queryDict(salesAccount, token, dictType);
    }

    /**
     * 查询销售员库存
     */
    public Observable<QueryStockResBean> queryStock(String salesAccount, String token) {
        return userRelevantModel.queryStock(salesAccount, token);
    }

    /**
     * 确认收货
     */
    public Observable<BaseResBean> confirmReceipt(String salesAccount, String token, String orderCode) {
        return userRelevantModel.confirmReceipt(salesAccount, token, orderCode);
    }

    /**
     * 根据商品ID查询最低价套餐
     */
    public Observable<QueryLowestPackageRes> queryLowestPackage(String salesAccount, String token, String productModel) {
        return userRelevantModel.queryLowestPackage(salesAccount, token, productModel);
    }

    /**
     * 根据商品ID查询套餐列表
     */
    public Observable<QueryPackageResBean> queryProductPackage(String salesAccount, String token, String snModel, String sn, String bank) {
        // Besides the account and token, the model receives three values: snModel, sn and bank.
        return userRelevantModel.queryProductPackage(salesAccount, token, snModel, sn, bank);
    }

    /**
     * 根据销售员ID查询该ID下的自提和送货的出货量
     */
    public Observable<QueryCommissionResBean> queryOrderCountCommission(String salesAccount, String token, String salesId, String startTime) {
        return userRelevantModel.queryOrderCountCommission(salesAccount, token, salesId, startTime);
    }

    /**
     * 销售员向厂商申请佣金
     */
    public Observable<ApplyCommissionResBean> applyCommission(String salesAccount, String token, String salesId, String endTime) {
        // Uses an end time, whereas queryOrderCountCommission and queryCommissionHistory take a
        // start time.
        return userRelevantModel.applyCommission(salesAccount, token, salesId, endTime);
    }

    /**
     * 查询销售员佣金申请历史列表
     */
    public Observable<QueryCommissionHistoryResBean> queryCommissionHistory(String salesAccount, String token, String salesId, String startTime, String currPage, String pageSize) {
        // The arguments are forwarded in order, with the paging values last.
        return userRelevantModel.queryCommissionHistory(salesAccount, token, salesId, startTime, currPage, pageSize);
    }

    /*
     * 上传图片
     */
    public Observable<String> uploadPic(String groupId, String filePath) {
        // The upload address is built on each call from the current CSOSD address. For a groupId
        // of "7", the target is Config.getCsosdUrl() followed by "/cloud/form/7". Because of this,
        // a change made through setCsOsdUrl affects the next upload without any rebuild.
        Observable<String> observable = FileUpload.sendMultipart(Config.getCsosdUrl() + "/cloud/form/" + groupId, filePath);
        // subscribeOn moves the upload work onto the io scheduler, and observeOn delivers the
        // resulting String on the Android main thread. A subscriber in the UI can therefore touch
        // views without switching threads itself.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /*
     * 提交在线Lipa支付
     */
    public Observable<SubmitOnlineLipaPayResBean> submitOnlineLipaPay(SubmitOnlineLipaPayReqBean submitOnlineLipaPayReqBean) {
        // Unlike most forwarding methods, this one adds scheduling to the model's Observable
        // before returning it.
        Observable<SubmitOnlineLipaPayResBean> observable = userRelevantModel.submitOnlineLipaPay(submitOnlineLipaPayReqBean);
        // The request runs on the io scheduler and the response is delivered on the Android main
        // thread, the same as uploadPic.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /*
     * 查询Lipa支付结果
     */
    public Observable<QueryLipaPayResultResBean> getLipaPayResult(QueryLipaPayResultReqBean queryLipaPayResultReqBean) {
        // Returns the model's Observable for the payment result with the same scheduling added.
        Observable<QueryLipaPayResultResBean> observable = userRelevantModel.getLipaPayResult(queryLipaPayResultReqBean);
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /*
     * 查询保险套餐列表
     */
    public Observable<QueryPolicyPackageResBean> queryPolicyPackage(QueryPolicyPackageReqBean queryPolicyPackageReqBean) {
        // The model's Observable for the policy package list gets the same scheduling added.
        Observable<QueryPolicyPackageResBean> observable = userRelevantModel.queryPolicyPackage(queryPolicyPackageReqBean);
        // Results are observed on the main thread, and the subscription runs on the io scheduler.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 服务端的地址指向设置
     */
    public static void setAAAUrl(Context context, String url) {
        MyLogger.getInstance().i(TAG, "setAAAUrl url: " + url);
        // Config is updated first, because the rebuild below builds the model from
        // Config.getAaaUrl().
        Config.setAaaUrl(url);
        // These preferences use the same file name and keys that initService reads, so the address
        // is restored at the next start.
        SharedPreferences prefs = context.getSharedPreferences("serviceConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the value Config holds after the update, not the raw argument, so the saved value
        // matches what the rebuilt model uses.
        editor.putString("AAAURL", Config.getAaaUrl());
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // the caller does not wait for the write.
        editor.apply();
        // If no instance exists yet, getInstance creates one from the new address, and the rebuild
        // then replaces that model with another built from the same address.
        PowerCloudHelper.getInstance().reBuildUserRelevantModel();
    }

    /**
     * 服务器的地址指向设置
     */
    public static void setCsOsdUrl(Context context, String url) {
        MyLogger.getInstance().i(TAG, "setCsOsdUrl url: " + url);
        // Nothing is rebuilt here, because uploadPic reads the CSOSD address from Config on every
        // call.
        Config.setCsosdUrl(url);
        SharedPreferences prefs = context.getSharedPreferences("serviceConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Saved under "CSOSDURL", the key initService reads back.
        editor.putString("CSOSDURL", Config.getCsosdUrl());
        editor.apply();
    }

    /**
     * 日志服务器的地址指向设置
     */
    public static void setLoggerUrl(Context context, String url) {
        MyLogger.getInstance().i(TAG, "setLoggerUrl url: " + url);
        // Only Config and the stored preference are changed; this class keeps no logger state of
        // its own.
        Config.setLoggerUrl(url);
        SharedPreferences prefs = context.getSharedPreferences("serviceConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Saved under "LOGGERURL", the key initService reads back.
        editor.putString("LOGGERURL", Config.getLoggerUrl());
        editor.apply();
    }

    /**
     * 从本地配置读取服务器的地址
     */
    public static void initService(Context context) {
        // Reads the same "serviceConfig" file the three setters write to.
        SharedPreferences prefs = context.getSharedPreferences("serviceConfig", Context.MODE_PRIVATE);
        // The null default marks an address that was never saved.
        String url = prefs.getString("AAAURL", null);
        MyLogger.getInstance().i(TAG, "initService aaaUrl: " + url);
        // When no address was saved, Config keeps its current value instead of being overwritten.
        if (url != null) {
            // Only Config is updated here; the model is not rebuilt. If getInstance already ran,
            // the existing model keeps its earlier address until setAAAUrl is called.
            Config.setAaaUrl(url);
        }
        url = prefs.getString("CSOSDURL", null);
        MyLogger.getInstance().i(TAG, "initService csosdUrl: " + url);
        // As above, Config changes only when a saved CSOSD address exists.
        if (url != null) {
            Config.setCsosdUrl(url);
        }
        url = prefs.getString("LOGGERURL", null);
        MyLogger.getInstance().i(TAG, "initService loggerUrl: " + url);
        // A missing logger address also leaves Config unchanged.
        if (url != null) {
            Config.setLoggerUrl(url);
        }
    }
}
