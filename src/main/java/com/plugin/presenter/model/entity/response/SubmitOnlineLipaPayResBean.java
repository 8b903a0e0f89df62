package com.plugin.presenter.model.entity.response;

/**
 * 提交在线 Lipa 支付
 * htmlStr is the payment page shown by PayActivity; merchantOrderNo is the key
 * for getLipaPayResult.
 */
public class SubmitOnlineLipaPayResBean extends BaseResBean {
    private String merchantOrderNo;
    private String htmlStr;

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }
}
