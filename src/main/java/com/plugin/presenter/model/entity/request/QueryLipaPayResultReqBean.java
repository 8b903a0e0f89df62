/*
 * A payment-result query keyed only by the merchant order number. With no constructor declared,
 * that number stays null until set.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 查询Lipa支付结果请求参数
 */
public class QueryLipaPayResultReqBean extends BaseReqBean {

    private String merchantOrderNo; // 商户订单号

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }
}
