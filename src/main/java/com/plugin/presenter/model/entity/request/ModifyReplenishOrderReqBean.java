/*
 * Request payload for editing a replenishment order. Its only constructor hands account and token
 * to BaseReqBean, and the order, receiver and deposit details are String fields set afterwards.
 * The products travel as a list of ReplenishProduct from the same package. Its fields match
 * SubmitReplenishOrderReqBean one for one, so the two stay in step only if edited together.
 */
package com.plugin.presenter.model.entity.request;

import java.util.List;

/**
 * 编辑补货订单请求参数
 */
public class ModifyReplenishOrderReqBean extends BaseReqBean {

    public ModifyReplenishOrderReqBean(String salesAccount, String token) {
        super(salesAccount, token);
    }

    /**
     * Names the existing order that the edit applies to; nothing here checks that it is non-null.
     */
    private String orderCode; // 订单code
    private String orderType; // 订单类型
    private String receiverName; // 收货人
    private String deliveryAddr; // 收货地址
    private String mobile; // 收货人手机号
    /**
     * Held as text, not a number, so no parsing or rounding happens here; "50.00" stays "50.00".
     */
    private String deposit; // 押金(元)
    /**
     * Null until setProductList runs. The getter hands back this same list object, not a copy, so
     * items added to it later show up in this request.
     */
    private List<ReplenishProduct> productList; // 补货产品

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getDeliveryAddr() {
        return deliveryAddr;
    }

    public void setDeliveryAddr(String deliveryAddr) {
        this.deliveryAddr = deliveryAddr;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public List<ReplenishProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<ReplenishProduct> productList) {
        this.productList = productList;
    }
}
