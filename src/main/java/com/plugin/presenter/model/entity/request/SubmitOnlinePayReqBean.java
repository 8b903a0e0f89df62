/*
 * Carries an online payment submission: the order and package codes, chosen bank name, card number
 * and amount here, and the account and token in BaseReqBean.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 线上支付请求参数
 *
 */
public class SubmitOnlinePayReqBean extends BaseReqBean {

    /**
     * Takes seven strings: after the two base values come orderCode, packageCode, bankName,
     * bankCardNO and amount, in that order, each stored unchanged.
     */
    public SubmitOnlinePayReqBean(String salesAccount, String token, String orderCode, String packageCode, String bankName, String bankCardNO, String amount) {
        super(salesAccount, token);
        this.orderCode = orderCode;
        this.packageCode = packageCode;
        this.bankName = bankName;
        this.bankCardNO = bankCardNO;
        this.amount = amount;
    }

    private String orderCode; // 订单code
    private String packageCode; // 线上购买套餐code
    private String bankName; // 选择的银行名称
    private String bankCardNO; // 银行卡号
    /**
     * amount is a string, so this class does not check or convert its format, decimal places or
     * sign.
     */
    private String amount; // 金额

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNO() {
        return bankCardNO;
    }

    public void setBankCardNO(String bankCardNO) {
        this.bankCardNO = bankCardNO;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    @Override
    public String toString() {
        // Lists the five payment fields; the inherited salesAccount and token are not shown.
        return "SubmitOnlinePayReqBean{" +
                "orderCode='" + orderCode + '\'' +
                ", packageCode='" + packageCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankCardNO='" + bankCardNO + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
