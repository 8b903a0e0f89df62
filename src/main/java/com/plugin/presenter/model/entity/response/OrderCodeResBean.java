/*
 * Carries a count plus a list of generated order codes, each code wrapped in its own small holder
 * class.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 生成的订单号
 * Built by the plug-in.
 */
public class OrderCodeResBean extends BaseResBean {
    /**
     * This is set separately from the list, so nothing here keeps it equal to
     * orderCodeList.size(). As an int it reads 0 until set.
     */
    private int totalSize;
    private List<OrderCode> orderCodeList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<OrderCode> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<OrderCode> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    public static class OrderCode {
        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }
    }
}
