/*
 * Carries a paged commission history query: salesId, startTime, currPage and pageSize here, and
 * account and token in BaseReqBean.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 查询收款记录请求参数
 */
public class QueryCommissionHistoryReqBean extends BaseReqBean {

    /**
     * currPage and pageSize are strings, so no range check happens here; a value such as "0" or a
     * negative number is stored unchanged.
     */
    public QueryCommissionHistoryReqBean(String salesAccount, String token, String salesId, String startTime, String currPage, String pageSize) {
        super(salesAccount, token);
        this.salesId = salesId;
        this.startTime = startTime;
        this.currPage = currPage;
        this.pageSize = pageSize;
    }

    private String salesId;
    private String startTime;
    private String currPage; // 当前页数
    private String pageSize; // 每页条数

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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


    @Override
    public String toString() {
        // Lists the four query fields only, leaving out the inherited account and token.
        return "QueryCommissionHistoryReqBean{" +
                "salesId='" + salesId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", currPage='" + currPage + '\'' +
                ", pageSize='" + pageSize + '\'' +
                '}';
    }
}
