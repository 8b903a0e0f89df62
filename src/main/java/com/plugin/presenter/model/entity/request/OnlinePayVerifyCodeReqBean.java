/*
 * Pairs paySn with a verification code for an online payment, plus the account and token from
 * BaseReqBean.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 线上支付验证码请求参数
 *
 */
public class OnlinePayVerifyCodeReqBean extends BaseReqBean {

    /**
     * Account and token go to the base constructor; paySn and verifyCode are kept as passed.
     */
    public OnlinePayVerifyCodeReqBean(String salesAccount, String token, String paySn, String verifyCode) {
        super(salesAccount, token);
        this.paySn = paySn;
        this.verifyCode = verifyCode;
    }

    private String paySn;
    private String verifyCode;

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public String toString() {
        // Shows paySn and verifyCode but not the inherited token or account.
        return "OnlinePayVerifyCodeReqBean{" +
                "paySn='" + paySn + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                '}';
    }
}
