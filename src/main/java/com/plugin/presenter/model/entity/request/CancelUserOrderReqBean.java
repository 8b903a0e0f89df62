/*
 * Request payload for cancelling one order: BaseReqBean receives the sales account and token, and
 * this class adds the order code.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 取消用户订单请求参数
 */
public class CancelUserOrderReqBean extends BaseReqBean {

    /**
     * This is the only constructor, so every instance starts with all three values given;
     * setOrderCode can still replace the code, and null is stored unchecked.
     */
    public CancelUserOrderReqBean(String salesAccount, String token, String orderCode) {
        super(salesAccount, token);
        this.orderCode = orderCode;
    }

    private String orderCode; // 订单code

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
