/*
 * Carries two String fields, a payment status and a merchant order number, with plain getters and
 * setters and no toString override.
 */
package com.plugin.presenter.model.entity.response;

/**
 * 综合支付结果
 * */
public class QueryLipaPayResultResBean extends BaseResBean{

    /**
     * No allowed values are defined here; callers compare the raw text.
     */
    private String paymentStatus;
    private String merchantOrderNo;

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

}
