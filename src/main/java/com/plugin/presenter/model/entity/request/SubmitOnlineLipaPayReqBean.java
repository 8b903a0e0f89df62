/*
 * Request payload for starting an online Lipa payment. Besides BaseReqBean's fields, it names what
 * is paid for (order, package and product SN), the amount, and how and through which channel the
 * payment is made. Every value is a String set through its setter after the implicit no-argument
 * constructor. Nothing here requires any field to be set, so each one left out stays null.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 提交在线Lipa支付请求参数
 */
public class SubmitOnlineLipaPayReqBean extends BaseReqBean {

    /**
     * orderCode and packageCode are both held, and nothing here requires one or the other, or
     * checks that they agree.
     */
    private String orderCode; // 订单code
    private String packageCode; // 套餐code
    private String productSn; // 产品SN码
    /**
     * The amount is text, so no numeric check or rounding happens here: "120.50" stays "120.50",
     * and it is not compared with any order total in this class.
     */
    private String amount; // 金额(元)
    private String payType; // 支付类型
    /**
     * payType and payCode are independent fields; nothing here ties one to the other or checks
     * either against a fixed list.
     */
    private String payCode; // 支付码
    /**
     * addFlag and sourceType are passed through as set, and this class does not interpret them.
     */
    private String addFlag; // 新增标志
    private String sourceType; // 来源类型
    /**
     * No format check runs on email, and a null email or channel is kept as null.
     */
    private String email; // 邮箱
    private String channel; // 渠道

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

    public String getProductSn() {
        return productSn;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(String addFlag) {
        this.addFlag = addFlag;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
