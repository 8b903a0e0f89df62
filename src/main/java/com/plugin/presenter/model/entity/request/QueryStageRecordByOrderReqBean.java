/*
 * A paged query for the payment records of one order: orderCode picks the order, and currPage and
 * pageSize pick the slice. All three are Strings set after construction.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 根据订单号查询款项明细请求参数
 */
public class QueryStageRecordByOrderReqBean extends BaseReqBean {

    private String orderCode; // 订单code
    /**
     * This is the same paging pair as in QueryRechargeRecordReqBean; neither class checks it, so a
     * pageSize of "0" or "abc" is kept as set.
     */
    private String currPage; // 当前页数
    private String pageSize; // 每页条数

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCurrPage() {
        return currPage;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
