/*
 * Holds a count and a list of payment records for an order, with each record a flat set of six
 * text fields.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 根据订单号查询分期充值记录
 * amount is a decimal String.
 */
public class QueryStageRecordByOrderResBean extends BaseResBean {
    /**
     * This class does not keep it equal to payInfoList.size(). It defaults to 0.
     */
    private int totalSize;
    private List<StageRecordInfo> payInfoList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<StageRecordInfo> getPayInfoList() {
        return payInfoList;
    }

    public void setPayInfoList(List<StageRecordInfo> payInfoList) {
        this.payInfoList = payInfoList;
    }

    public static class StageRecordInfo {
        /**
         * Each record carries its own order code, and nothing here ensures that all records in the
         * list share the same one.
         */
        private String orderCode;
        private String payCode;
        private String payTime;
        /**
         * payDays and amount are text. Integer.parseInt("7") gives 7, and new BigDecimal("35.00")
         * keeps both decimal places, where a double would print 35.0.
         */
        private String payDays;
        private String amount;
        private String status;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayDays() {
            return payDays;
        }

        public void setPayDays(String payDays) {
            this.payDays = payDays;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
