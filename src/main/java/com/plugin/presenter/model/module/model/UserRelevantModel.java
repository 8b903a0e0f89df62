/*
 * Turns each server call into an encrypted request body and an RxJava Observable from the Retrofit
 * ApiService built for one base URL. Parameters come either as a ready request bean or as a
 * JsonObject that accountJson starts with salesAccount and token. In both cases toBody serializes
 * them with the shared Gson and passes the text through DesUtil.encrypt. That work runs on the
 * calling thread at the moment a method is called. Most results are then wrapped by onIo, but the
 * last three methods return the ApiService Observable without any schedulers.
 */
package com.plugin.presenter.model.module.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.plugin.presenter.model.api.ApiService;
import com.plugin.presenter.model.entity.request.AddAgentPartnerReqBean;
import com.plugin.presenter.model.entity.request.AddDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.AddUserOrderListReqBean;
import com.plugin.presenter.model.entity.request.ApplyCommissionReqBean;
import com.plugin.presenter.model.entity.request.BatchRegisterUserReqBean;
import com.plugin.presenter.model.entity.request.CancelUserOrderReqBean;
import com.plugin.presenter.model.entity.request.DeleteDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.DeleteUserReqBean;
import com.plugin.presenter.model.entity.request.LoginReqBean;
import com.plugin.presenter.model.entity.request.ModifyDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.ModifyReplenishOrderReqBean;
import com.plugin.presenter.model.entity.request.ModifySalseManDefaultAddrReqBean;
import com.plugin.presenter.model.entity.request.ModifyUserReqBean;
import com.plugin.presenter.model.entity.request.QueryCommissionHistoryReqBean;
import com.plugin.presenter.model.entity.request.QueryCommissionReqBean;
import com.plugin.presenter.model.entity.request.QueryDeliveryAddrReqBean;
import com.plugin.presenter.model.entity.request.QueryDeviceTypeReqBean;
import com.plugin.presenter.model.entity.request.QueryLipaPayResultReqBean;
import com.plugin.presenter.model.entity.request.QueryPackageReqBean;
import com.plugin.presenter.model.entity.request.QueryPolicyPackageReqBean;
import com.plugin.presenter.model.entity.request.QueryRechargeRecordReqBean;
import com.plugin.presenter.model.entity.request.QuerySalesManReqBean;
import com.plugin.presenter.model.entity.request.QueryStageRecordByOrderReqBean;
import com.plugin.presenter.model.entity.request.QueryStockReqBean;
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
import com.plugin.presenter.model.module.common.RetrofitUtils;
import com.plugin.presenter.utils.DesUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求模型：每个方法把参数拼成一个JSON请求体（经DesUtil.encrypt）交给ApiService。
 * Requests run on the io scheduler and answer on the main thread,
 * except submitOnlineLipaPay, getLipaPayResult and queryPolicyPackage, whose schedulers
 * PowerCloudHelper applies itself.
 */
public class UserRelevantModel {

    /**
     * One Retrofit proxy per model, created in the constructor. Every public method delegates to
     * it, so the model holds no other mutable state.
     */
    private final ApiService apiService;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public UserRelevantModel(String baseUrl) {
        // The model is bound to the base URL given here; reaching another server needs another
        // UserRelevantModel.
        apiService = RetrofitUtils.getRetrofit(baseUrl).create(ApiService.class);
    }

    /**
     * 把请求对象转成JSON并加密
     */
    private String toBody(Object bean) {
        // Runs synchronously inside the public method, before any scheduler applies. A failure
        // while serializing or encrypting is therefore thrown to the caller directly and does not
        // arrive through onError.
        return DesUtil.encrypt(gson.toJson(bean));
    }

    /**
     * 请求体的公共部分：销售员帐号和token
     */
    private JsonObject accountJson(String salesAccount, String token) {
        // A fresh object on every call, so each method can add its own properties without
        // affecting another request. Gson keeps the properties in the order they are added.
        JsonObject json = new JsonObject();
        json.addProperty("salesAccount", salesAccount);
        json.addProperty("token", token);
        return json;
    }

    private <T> Observable<T> onIo(Observable<T> observable) {
        // subscribeOn moves the network work onto the io pool, and observeOn delivers onNext,
        // onError and onCompleted on the Android main thread. Subscribers can therefore update
        // views directly.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录
     */
    public Observable<LoginResBean> login(String salesAccount, String password) {
        // Unlike the JsonObject-based calls, this adds no accountJson token; the account and
        // password travel in LoginReqBean.
        return onIo(apiService.login(toBody(new LoginReqBean(salesAccount, password))));
    }

    /**
     * 修改密码
     */
    public Observable<ChangePasswordResBean> changePassword(String salesAccount, String token, String oldPwd, String newPwd) {
        // Before encryption the body reads, for example,
        // {"salesAccount":"a","token":"t","oldPwd":"x","newPwd":"y"}, with properties in the order
        // they were added.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("oldPwd", oldPwd);
        json.addProperty("newPwd", newPwd);
        return onIo(apiService.changePwd(toBody(json)));
    }

    /**
     * 删除终端用户
     */
    public Observable<DeleteUserResBean> deleteUser(DeleteUserReqBean bean) {
        // Bean-based calls like this one send whatever fields the bean holds; the model adds
        // nothing to them.
        return onIo(apiService.deleteUser(toBody(bean)));
    }

    /**
     * 注册单个用户
     */
    public Observable<RegisterUserResBean> registerUser(RegisterUserReqBean bean) {
        return onIo(apiService.registerUser(toBody(bean)));
    }

    /**
     * 编辑用户
     */
    public Observable<ModifyUserResBean> modifyUser(ModifyUserReqBean bean) {
        return onIo(apiService.modifyUser(toBody(bean)));
    }

    /**
     * 批量注册用户
     */
    public Observable<RegisterUserResBean> batchRegister(BatchRegisterUserReqBean bean) {
        // Batch registration reuses RegisterUserResBean as its reply type, the same as
        // registerUser.
        return onIo(apiService.batchRegister(toBody(bean)));
    }

    /**
     * 查询终端用户
     */
    public Observable<QueryUserResBean> queryUser(String salesAccount, String token, String userMobile, String currPage, String pageSize) {
        // Paging values are Strings, so they go into the JSON as strings. For example, currPage
        // "1" and pageSize "20" become "currPage":"1","pageSize":"20", not numbers. A null
        // userMobile is dropped from the body entirely.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("userMobile", userMobile);
        json.addProperty("currPage", currPage);
        json.addProperty("pageSize", pageSize);
        return onIo(apiService.queryUser(toBody(json)));
    }

    /**
     * 根据手机号查询终端用户
     */
    public Observable<QueryUserByMobileResBean> queryUserByMobile(QueryUserByMobileReqBean bean) {
        return onIo(apiService.queryUserByMobile(toBody(bean)));
    }

    /**
     * 查询终端用户订单
     */
    public Observable<QueryOrderResBean> queryUserOrder(String salesAccount, String token, String currPage, String pageSize) {
        // Same paging body as queryUser, but with no user filter.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("currPage", currPage);
        json.addProperty("pageSize", pageSize);
        return onIo(apiService.queryUserOrder(toBody(json)));
    }

    /**
     * 根据手机号查询终端用户订单
     */
    public Observable<QueryOrderResBean> queryUserOrderByMobile(String salesAccount, String token, String currPage, String pageSize, String userMobile) {
        // Builds the same body as queryUserOrder plus userMobile, and both return
        // QueryOrderResBean; only the endpoint differs.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("currPage", currPage);
        json.addProperty("pageSize", pageSize);
        json.addProperty("userMobile", userMobile);
        return onIo(apiService.queryUserOrderByMobile(toBody(json)));
    }

    /**
     * 销售员下单
     */
    public Observable<SubmitOrderResBean> submitUserOrder(SubmitOrderReqBean bean) {
        return onIo(apiService.submitUserOrder(toBody(bean)));
    }

    /**
     * 批量提交用户订单
     */
    public Observable<SubmitOrderResBean> addUserOrderList(AddUserOrderListReqBean bean) {
        // Shares SubmitOrderResBean with submitUserOrder, so callers handle single and batch
        // submissions with one reply type.
        return onIo(apiService.addUserOrderList(toBody(bean)));
    }

    /**
     * 根据账号查询销售员
     */
    public Observable<QuerySalesManResBean> querySalesManByAccount(QuerySalesManReqBean bean) {
        return onIo(apiService.querySalesManByAccount(toBody(bean)));
    }

    /**
     * 取消用户订单
     */
    public Observable<CancelUserOrderResBean> cancelUserOrder(CancelUserOrderReqBean bean) {
        return onIo(apiService.cancelUserOrder(toBody(bean)));
    }

    /**
     * 查询充值记录
     */
    public Observable<QueryRechargeRecordResBean> queryRechargeRecord(QueryRechargeRecordReqBean bean) {
        return onIo(apiService.queryRechargeRecord(toBody(bean)));
    }

    /**
     * 根据订单号查询款项明细
     */
    public Observable<QueryStageRecordByOrderResBean> queryStageRecordByOrder(QueryStageRecordByOrderReqBean bean) {
        return onIo(apiService.queryStageRecordByOrder(toBody(bean)));
    }

    /**
     * 新增收货地址
     */
    public Observable<AddDeliveryAddrResBean> addDeliveryAddr(AddDeliveryAddrReqBean bean) {
        return onIo(apiService.addDeliveryAddr(toBody(bean)));
    }

    /**
     * 编辑收货地址
     */
    public Observable<ModifyDeliveryAddrResBean> modifyDeliveryAddr(ModifyDeliveryAddrReqBean bean) {
        return onIo(apiService.modifyDeliveryAddr(toBody(bean)));
    }

    /**
     * 查询收货地址
     */
    public Observable<QueryDeliveryAddrResBean> queryDeliveryAddr(String salesAccount, String salesmanId, String token) {
        // The three Strings go positionally into the bean as account, salesmanId, token. Swapping
        // two of them still compiles but sends the wrong fields.
        return onIo(apiService.queryDeliveryAddr(toBody(new QueryDeliveryAddrReqBean(salesAccount, salesmanId, token))));
    }

    /**
     * 删除收货地址
     */
    public Observable<DeleteDeliveryAddrResBean> deleteDeliveryAddr(String addrIdList, String salesAccount, String token) {
        // addrIdList is a single String, so how several ids are joined is decided by the caller
        // before this point.
        return onIo(apiService.deleteDeliveryAddr(toBody(new DeleteDeliveryAddrReqBean(addrIdList, salesAccount, token))));
    }

    /**
     * 查询设备型号
     */
    public Observable<QueryDeviceTypeResBean> queryDeviceType(String salesAccount, String token) {
        return onIo(apiService.queryDeviceType(toBody(new QueryDeviceTypeReqBean(salesAccount, token))));
    }

    /**
     * 新增授权经销商
     */
    public Observable<AddAgentPartnerResBean> addAgentPartner(AddAgentPartnerReqBean bean) {
        return onIo(apiService.addAgentPartner(toBody(bean)));
    }

    /**
     * 查询授权经销商列表
     */
    public Observable<QueryAgentPartnerResBean> queryAgentPartner(String salesAccount, String salesmanId, String currPage, String pageSize, String token) {
        // The parameter list puts token last, while accountJson takes account then token. Callers
        // must follow this method's own order.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("salesmanId", salesmanId);
        json.addProperty("currPage", currPage);
        json.addProperty("pageSize", pageSize);
        return onIo(apiService.queryAgentPartner(toBody(json)));
    }

    /**
     * 销售员补货
     */
    public Observable<SubmitReplenishOrderResBean> submitReplenishOrder(SubmitReplenishOrderReqBean bean) {
        return onIo(apiService.submitReplenishOrder(toBody(bean)));
    }

    /**
     * 查询补货订单
     */
    public Observable<QueryReplenishOrderResBean> queryReplenishOrder(String salesAccount, String token, String orderType, String currPage, String pageSize) {
        // orderType, currPage and pageSize are passed on as strings without checks, the same way
        // as the other paged queries.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("orderType", orderType);
        json.addProperty("currPage", currPage);
        json.addProperty("pageSize", pageSize);
        return onIo(apiService.queryReplenishOrder(toBody(json)));
    }

    /**
     * 删除补货订单
     */
    public Observable<DeleteReplenishOrderResBean> deleteReplenishOrder(String salesAccount, String token, String orderCode) {
        // deleteReplenishOrder and undoReplenishOrder build identical bodies (account, token,
        // orderCode) and differ only in the endpoint they call.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("orderCode", orderCode);
        return onIo(apiService.deleteReplenishOrder(toBody(json)));
    }

    /**
     * 撤销补货订单
     */
    public Observable<UndoReplenishResBean> undoReplenishOrder(String salesAccount, String token, String orderCode) {
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("orderCode", orderCode);
        return onIo(apiService.undoReplenishOrder(toBody(json)));
    }

    /**
     * 编辑补货订单
     */
    public Observable<ModifyReplenishOrderResBean> modifyReplenishOrder(ModifyReplenishOrderReqBean bean) {
        return onIo(apiService.modifyReplenishOrder(toBody(bean)));
    }

    /**
     * 修改销售员默认收货地址
     */
    public Observable<ModifySalesManDefaultAddrResBean> modifySalesManDefaultAddr(String salesAccount, String token, String salesmanId, String defaultAddrId) {
        // The four Strings go positionally into the bean in the order account, token, salesmanId,
        // defaultAddrId.
        return onIo(apiService.modifySalesmanDefaultAddr(toBody(new ModifySalseManDefaultAddrReqBean(salesAccount, token, salesmanId, defaultAddrId))));
    }

    /**
     * 请求新版本
     */
    public Observable<AppUpgradeResBean> appUpgrade(String salesAccount, String token, String release, String name) {
        // release and name are sent as given; nothing here compares versions.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("release", release);
        json.addProperty("name", name);
        return onIo(apiService.appUpgrade(toBody(json)));
    }

    /**
     * 获取字典表
     */
    public Observable<QueryDictResBean> queryDict(String salesAccount, String token, String dictType) {
        // dictType is the only field beyond account and token; a null dictType is left out of the
        // body.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("dictType", dictType);
        return onIo(apiService.queryDict(toBody(json)));
    }

    /**
     * 查询销售员库存
     */
    public Observable<QueryStockResBean> queryStock(String salesAccount, String token) {
        return onIo(apiService.queryStock(toBody(new QueryStockReqBean(salesAccount, token))));
    }

    /**
     * 确认收货
     */
    public Observable<BaseResBean> confirmReceipt(String salesAccount, String token, String orderCode) {
        // The reply is the bare BaseResBean, so only the fields common to every response are
        // available to the subscriber.
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("orderCode", orderCode);
        return onIo(apiService.confirmReceipt(toBody(json)));
    }

    /**
     * 根据产品型号查询最低价套餐
     */
    public Observable<QueryLowestPackageRes> queryLowestPackage(String salesAccount, String token, String productModel) {
        JsonObject json = accountJson(salesAccount, token);
        json.addProperty("productModel", productModel);
        return onIo(apiService.queryLowestPackage(toBody(json)));
    }

    /**
     * 查询套餐列表
     */
    public Observable<QueryPackageResBean> queryProductPackage(String salesAccount, String token, String snModel, String sn, String bank) {
        // Five positional Strings (account, token, snModel, sn, bank) go into QueryPackageReqBean
        // in that order.
        return onIo(apiService.queryProductPackage(toBody(new QueryPackageReqBean(salesAccount, token, snModel, sn, bank))));
    }

    /**
     * 查询佣金统计
     */
    public Observable<QueryCommissionResBean> queryOrderCountCommission(String salesAccount, String token, String salesId, String startTime) {
        // startTime is forwarded as text, and its format is not checked here.
        return onIo(apiService.queryOrderCountCommission(toBody(new QueryCommissionReqBean(salesAccount, token, salesId, startTime))));
    }

    /**
     * 申请佣金
     */
    public Observable<ApplyCommissionResBean> applyCommission(String salesAccount, String token, String salesId, String endTime) {
        // Takes an endTime where the two commission queries take a startTime.
        return onIo(apiService.applyCommission(toBody(new ApplyCommissionReqBean(salesAccount, token, salesId, endTime))));
    }

    /**
     * 查询佣金申请历史
     */
    public Observable<QueryCommissionHistoryResBean> queryCommissionHistory(String salesAccount, String token, String salesId, String startTime, String currPage, String pageSize) {
        // Six positional Strings go into the bean, with the paging values last, as currPage then
        // pageSize.
        return onIo(apiService.queryCommissionHistory(toBody(new QueryCommissionHistoryReqBean(salesAccount, token, salesId, startTime, currPage, pageSize))));
    }

    /**
     * 提交在线Lipa支付（线程由PowerCloudHelper指定）
     */
    public Observable<SubmitOnlineLipaPayResBean> submitOnlineLipaPay(SubmitOnlineLipaPayReqBean bean) {
        // Returned without onIo, so the caller must add subscribeOn and observeOn before
        // subscribing. The body is still encrypted at call time on the calling thread.
        return apiService.submitOnlineLipaPay(toBody(bean));
    }

    /**
     * 查询Lipa支付结果（线程由PowerCloudHelper指定）
     */
    public Observable<QueryLipaPayResultResBean> getLipaPayResult(QueryLipaPayResultReqBean bean) {
        // Same as submitOnlineLipaPay: no schedulers are applied here, and the body is built and
        // encrypted immediately.
        return apiService.getLipaPayResult(toBody(bean));
    }

    /**
     * 查询保险套餐列表（线程由PowerCloudHelper指定）
     */
    public Observable<QueryPolicyPackageResBean> queryPolicyPackage(QueryPolicyPackageReqBean bean) {
        // Also returned without schedulers; the subscriber picks the threads.
        return apiService.queryPolicyPackage(toBody(bean));
    }
}
