/*
 * Carries the fields for a bank card binding request. The account and token go to BaseReqBean, and
 * the card holder name, card number, valid date and cvv are kept here as strings with no format
 * checks.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 绑定银行卡请求参数
 *
 */
public class AddBindBankCardReqBean extends BaseReqBean {

    /**
     * Passes salesAccount and token to the base constructor first, because Java requires the super
     * call before any field assignment. The other four arguments are stored unchanged, nulls
     * included.
     */
    public AddBindBankCardReqBean(String salesAccount, String token, String salesName, String bankCardNO, String validDate, String cvv) {
        super(salesAccount, token);
        this.salesName = salesName;
        this.bankCardNO = bankCardNO;
        this.validDate = validDate;
        this.cvv = cvv;
    }

    private String salesName; // 销售人员姓名
    private String bankCardNO; //  银行卡号
    private String validDate; // 有效期
    private String cvv; // cvv 确认码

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

    @Override
    public String toString() {
        // Lists only this class's four fields; the inherited account and token do not appear.
        return "AddBindBankCardReqBean{" +
                "salesName='" + salesName + '\'' +
                ", bankCardNO='" + bankCardNO + '\'' +
                ", validDate='" + validDate + '\'' +
                ", cvv='" + cvv + '\'' +
                '}';
    }
}
