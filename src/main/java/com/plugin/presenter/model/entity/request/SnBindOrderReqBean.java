/*
 * Links a product SN to an order for binding or replenishment, with the account and token stored
 * by BaseReqBean.
 */
package com.plugin.presenter.model.entity.request;

/**
 * SN 绑定或补充请求参数
 *
 */
public class SnBindOrderReqBean extends BaseReqBean {

    /**
     * orderCode comes before productSN; the field spells SN in capitals, unlike productSn in
     * OrderInfo.
     */
    public SnBindOrderReqBean(String salesAccount, String token, String orderCode, String productSN) {
        super(salesAccount, token);
        this.orderCode = orderCode;
        this.productSN = productSN;
    }

    private String orderCode; // 订单code
    private String productSN; // 产品SN

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getProductSN() {
        return productSN;
    }

    public void setProductSN(String productSN) {
        this.productSN = productSN;
    }

    @Override
    public String toString() {
        // Shows the two order fields, not the inherited account or token.
        return "SnBindOrderReqBean{" +
                "orderCode='" + orderCode + '\'' +
                ", productSN='" + productSN + '\'' +
                '}';
    }
}
