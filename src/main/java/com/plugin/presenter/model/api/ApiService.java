/*
 * Declares the Retrofit endpoints this client calls. Each one is a POST that takes a single
 * caller-built String as its body and returns an RxJava 1 Observable of a response bean. Retrofit
 * generates the implementation. The converter factories registered on the Retrofit instance turn
 * the String into the request body and parse the reply into the declared bean type. No method here
 * is annotated with GET, so with GsonDConverterFactory in throwing mode every reply passes the
 * returnCode check before it is parsed. Every path starts with a slash, so Retrofit resolves it
 * against the host of the base URL and drops any path the base URL itself carries.
 */
package com.plugin.presenter.model.api;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * With the Retrofit RxJava adapter these Observables are cold: nothing is sent until something
 * subscribes, and each new subscription issues its own HTTP request.
 */
public interface ApiService {
    /**
     * Salesman login. As with every method here, the caller must put the whole payload into the
     * one String argument, because this interface adds no fields of its own.
     */
    @POST("/api/aaa/salesman/login")
    Observable<LoginResBean> login(@Body String data);

    @POST("/api/aaa/salesman/changePwd")
    Observable<ChangePasswordResBean> changePwd(@Body String data);

    @POST("/api/aaa/salesman/queryDeviceType")
    Observable<QueryDeviceTypeResBean> queryDeviceType(@Body String data);

    /**
     * Stock is read from the replenish group of paths, not the salesman group that the surrounding
     * account calls use.
     */
    @POST("/api/aaa/replenish/queryStock")
    Observable<QueryStockResBean> queryStock(@Body String data);

    /**
     * The reply to the order-count commission query is parsed into QueryCommissionResBean.
     */
    @POST("/api/aaa/salesman/queryOrderCountCommission")
    Observable<QueryCommissionResBean> queryOrderCountCommission(@Body String data);

    @POST("/api/aaa/salesman/addAgentPartner")
    Observable<AddAgentPartnerResBean> addAgentPartner(@Body String data);

    /**
     * Only the annotation string is sent, and it is spelled "querAgentPartner". Renaming the Java
     * method changes nothing on the wire, but editing the path text changes the request.
     */
    @POST("/api/aaa/salesman/querAgentPartner")
    Observable<QueryAgentPartnerResBean> queryAgentPartner(@Body String data);

    @POST("/api/aaa/salesman/queryDeliveryAddr")
    Observable<QueryDeliveryAddrResBean> queryDeliveryAddr(@Body String data);

    @POST("/api/aaa/salesman/addDeliveryAddr")
    Observable<AddDeliveryAddrResBean> addDeliveryAddr(@Body String data);

    @POST("/api/aaa/salesman/deleteDeliveryAddr")
    Observable<DeleteDeliveryAddrResBean> deleteDeliveryAddr(@Body String data);

    /**
     * This posts to the general modifySalesman path while typing its reply as
     * ModifySalesManDefaultAddrResBean. The path, not the method name, selects what the server
     * does.
     */
    @POST("/api/aaa/salesman/modifySalesman")
    Observable<ModifySalesManDefaultAddrResBean> modifySalesmanDefaultAddr(@Body String data);

    @POST("/api/aaa/salesman/modifyDeliveryAddr")
    Observable<ModifyDeliveryAddrResBean> modifyDeliveryAddr(@Body String data);

    /**
     * The replenish addOrder path is exposed as submitReplenishOrder. modifyOrder, queryOrder,
     * deleteOrder and undoOrder below follow the same renaming pattern.
     */
    @POST("/api/aaa/replenish/addOrder")
    Observable<SubmitReplenishOrderResBean> submitReplenishOrder(@Body String data);

    @POST("/api/aaa/replenish/modifyOrder")
    Observable<ModifyReplenishOrderResBean> modifyReplenishOrder(@Body String data);

    @POST("/api/aaa/replenish/queryOrder")
    Observable<QueryReplenishOrderResBean> queryReplenishOrder(@Body String data);

    @POST("/api/aaa/replenish/deleteOrder")
    Observable<DeleteReplenishOrderResBean> deleteReplenishOrder(@Body String data);

    @POST("/api/aaa/replenish/undoOrder")
    Observable<UndoReplenishResBean> undoReplenishOrder(@Body String data);

    /**
     * The reply is typed as the bare BaseResBean, so callers receive only the common response
     * fields and no endpoint-specific data.
     */
    @POST("/api/aaa/replenish/confirmReceipt")
    Observable<BaseResBean> confirmReceipt(@Body String data);

    /**
     * Shares QueryOrderResBean with queryUserOrderByMobile, so a change to that bean affects both
     * order queries.
     */
    @POST("/api/aaa/salesman/queryUserOrder")
    Observable<QueryOrderResBean> queryUserOrder(@Body String data);

    @POST("/api/aaa/salesman/queryOrderByMobile")
    Observable<QueryOrderResBean> queryUserOrderByMobile(@Body String data);

    @POST("/api/aaa/salesman/cancelUserOrder")
    Observable<CancelUserOrderResBean> cancelUserOrder(@Body String data);

    @POST("/api/aaa/salesman/querySalesManByAccount")
    Observable<QuerySalesManResBean> querySalesManByAccount(@Body String data);

    @POST("/api/aaa/salesman/applyCommission")
    Observable<ApplyCommissionResBean> applyCommission(@Body String data);

    @POST("/api/aaa/salesman/queryCommissionHistory")
    Observable<QueryCommissionHistoryResBean> queryCommissionHistory(@Body String data);

    /**
     * Single and list order submission both parse into SubmitOrderResBean.
     */
    @POST("/api/aaa/salesman/addUserOrder")
    Observable<SubmitOrderResBean> submitUserOrder(@Body String data);

    @POST("/api/aaa/salesman/addUserOrderList")
    Observable<SubmitOrderResBean> addUserOrderList(@Body String data);

    /**
     * App upgrade sits directly under /api/aaa rather than under one of the salesman, replenish,
     * pay or user groups.
     */
    @POST("/api/aaa/appUpgrade")
    Observable<AppUpgradeResBean> appUpgrade(@Body String data);

    @POST("/api/aaa/pay/queryProductPackage")
    Observable<QueryPackageResBean> queryProductPackage(@Body String data);

    @POST("/api/aaa/pay/queryPolicyPackage")
    Observable<QueryPolicyPackageResBean> queryPolicyPackage(@Body String data);

    @POST("/api/aaa/replenish/queryLowestPackage")
    Observable<QueryLowestPackageRes> queryLowestPackage(@Body String data);

    @POST("/api/aaa/salesman/queryRechargeRecord")
    Observable<QueryRechargeRecordResBean> queryRechargeRecord(@Body String data);

    /**
     * Shares RegisterUserResBean with batchRegister, so a change to that bean affects both
     * registration calls.
     */
    @POST("/api/aaa/user/register")
    Observable<RegisterUserResBean> registerUser(@Body String data);

    @POST("/api/aaa/user/queryUserByMobile")
    Observable<QueryUserByMobileResBean> queryUserByMobile(@Body String data);

    /**
     * Online payment submission and the payment-result query both live under the pay group, next
     * to the package queries.
     */
    @POST("/api/aaa/pay/submitOnlineLipaPay")
    Observable<SubmitOnlineLipaPayResBean> submitOnlineLipaPay(@Body String data);

    @POST("/api/aaa/pay/getLipaPayResult")
    Observable<QueryLipaPayResultResBean> getLipaPayResult(@Body String data);

    @POST("/api/aaa/salesman/queryStageRecordByOrder")
    Observable<QueryStageRecordByOrderResBean> queryStageRecordByOrder(@Body String data);

    @POST("/api/aaa/user/delete")
    Observable<DeleteUserResBean> deleteUser(@Body String data);

    @POST("/api/aaa/user/query")
    Observable<QueryUserResBean> queryUser(@Body String data);

    @POST("/api/aaa/user/modifyUser")
    Observable<ModifyUserResBean> modifyUser(@Body String data);

    @POST("/api/aaa/user/batchRegister")
    Observable<RegisterUserResBean> batchRegister(@Body String data);

    /**
     * Like appUpgrade, the dictionary query sits directly under /api/aaa.
     */
    @POST("/api/aaa/queryDict")
    Observable<QueryDictResBean> queryDict(@Body String data);
}
