/*
 * Carries a bank card binding request that also includes a verification code. It holds the same
 * name, card number, valid date and cvv fields as AddBindBankCardReqBean plus verifyCode, with
 * account and token stored by BaseReqBean.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 发送绑定银行卡验证码请求参数
 *
 */
public class BindCardVerifyCodeReqBean extends BaseReqBean {

    /**
     * Takes seven strings in a fixed order, with verifyCode last after cvv. Because all are
     * strings, callers who swap adjacent arguments get no compile error.
     */
    public BindCardVerifyCodeReqBean(String salesAccount, String token, String salesName, String bankCardNO, String validDate, String cvv, String verifyCode) {
        super(salesAccount, token);
        this.salesName = salesName;
        this.bankCardNO = bankCardNO;
        this.validDate = validDate;
        this.cvv = cvv;
        this.verifyCode = verifyCode;
    }

    private String salesName; // 销售人员姓名
    private String bankCardNO; // 银行卡号
    private String validDate; // 有效期
    private String cvv; // cvv 确认码
    private String verifyCode; // 验证码

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getBankCardNO() {
        return bankCardNO;
    }

    public void setBankCardNO(String bankCardNO) {
        this.bankCardNO = bankCardNO;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public String toString() {
        // Lists the five fields declared here but not the inherited salesAccount or token.
        return "BindCardVerifyCodeReqBean{" +
                "salesName='" + salesName + '\'' +
                ", bankCardNO='" + bankCardNO + '\'' +
                ", validDate='" + validDate + '\'' +
                ", cvv='" + cvv + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                '}';
    }
}
