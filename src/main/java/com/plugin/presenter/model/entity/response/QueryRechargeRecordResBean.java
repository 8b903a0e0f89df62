/*
 * Holds recharge records as an int totalSize next to a list of ReChargeRecord entries. Each entry
 * is a flat set of String fields with getters and setters. The outer fields have no access
 * modifier, so other classes in this package can read or change them without going through the
 * accessors.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 查询某个用户的充值记录
 * */
public class QueryRechargeRecordResBean extends BaseResBean{

    /**
     * Independent of rechargeRecordList.size(); nothing here keeps the two in agreement, so
     * callers must not derive one from the other.
     */
    int  totalSize;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    List<ReChargeRecord> rechargeRecordList;

    public List<ReChargeRecord> getRechargeRecordList() {
        return rechargeRecordList;
    }

    public void setRechargeRecordList(List<ReChargeRecord> rechargeRecordList) {
        this.rechargeRecordList = rechargeRecordList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Stores record values exactly as set, with no checks and no toString; the getters and setters
     * come in a different order from the fields.
     */
    public static class ReChargeRecord {
        private String orderCode;
        private String productModel;
        private String userMobile;
        private String productSn;
        // 7待激活 8已激活 9缴费成功 10服务开通  11已停用 14待停用 18已撤单
        private String status;
        //激活码
        private String activeCode;
        // 缴费码
        private String payCode;
        //套餐名
        private String policyName;
        //缴费日期
        private String payTime;
        //缴费月份
        private String payDays;
        //缴费金额
        private String amount;
        //剩余天数
        private String remainPaydays;
        //套餐编号
        private String packageCode;
        //冲账余额
        private String balance;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public String getProductSn() {
            return productSn;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn;
        }

        /**
         * remainPaydays is a String, so counting down or comparing days needs parsing first.
         */
        public String getRemainPaydays() {
            return remainPaydays;
        }

        public void setRemainPaydays(String remainPaydays) {
            this.remainPaydays = remainPaydays;
        }

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getActiveCode() {
            return activeCode;
        }

        public void setActiveCode(String activeCode) {
            this.activeCode = activeCode;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPolicyName() {
            return policyName;
        }

        public void setPolicyName(String policyName) {
            this.policyName = policyName;
        }

        public String getPayDays() {
            return payDays;
        }

        public void setPayDays(String payDays) {
            this.payDays = payDays;
        }

        /**
         * Returns the raw status code as text, such as "9", so checks must compare strings rather
         * than ints; this class maps no code to its meaning.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * amount is text, so adding up records means parsing each value and handling null.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPackageCode() {
            return packageCode;
        }

        public void setPackageCode(String packageCode) {
            this.packageCode = packageCode;
        }

        /**
         * balance is text like amount; this class does not link it to amount or payDays.
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
