/*
 * Mutable record of one order with fifteen fields, a Long id and fourteen strings, from which the
 * class computes nothing; for example payAmount is not derived from amount and deposit but is
 * whatever was last set.
 */
package com.plugin.presenter.db.entity;

/**
 * 补货订单信息
 */
public class ReplenishInfo {
    private Long id;
    private String salesAccount;
    /**
     * Carries the same kind of orderCode string found in ReplenishItem and ReplenishDetails; this
     * class holds no list of either.
     */
    private String orderCode;
    /**
     * status and orderType are free strings, with no set of allowed values defined here.
     */
    private String status;
    private String orderType;
    /**
     * amount, count, deposit and payAmount are Strings, so a caller must parse them before
     * arithmetic, e.g. new BigDecimal("10.50"); null or non-numeric text throws.
     */
    private String amount;
    private String count;
    private String deposit;
    private String payAmount;
    private String remark;
    private String deliveryAddr;
    private String mobile;
    private String receiverName;
    /**
     * createTime and updateTime are Strings, unlike PicInfo's Date, so their format is whatever
     * text was stored, and sorting them as strings gives time order only if that format allows it.
     */
    private String createTime;
    private String updateTime;

    /**
     * Fifteen arguments in field order; fourteen are Strings, so a swap between two of them still
     * compiles.
     */
    public ReplenishInfo(Long id, String salesAccount, String orderCode, String status, String orderType, String amount, String count, String deposit, String payAmount, String remark, String deliveryAddr, String mobile, String receiverName, String createTime, String updateTime) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.orderCode = orderCode;
        this.status = status;
        this.orderType = orderType;
        this.amount = amount;
        this.count = count;
        this.deposit = deposit;
        this.payAmount = payAmount;
        this.remark = remark;
        this.deliveryAddr = deliveryAddr;
        this.mobile = mobile;
        this.receiverName = receiverName;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null.
     */
    public ReplenishInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSalesAccount() {
        return this.salesAccount;
    }

    public void setSalesAccount(String salesAccount) {
        this.salesAccount = salesAccount;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCount() {
        return this.count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDeposit() {
        return this.deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPayAmount() {
        return this.payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeliveryAddr() {
        return this.deliveryAddr;
    }

    public void setDeliveryAddr(String deliveryAddr) {
        this.deliveryAddr = deliveryAddr;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
