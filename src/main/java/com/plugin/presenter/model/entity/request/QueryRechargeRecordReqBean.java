/*
 * A paged query for one customer's recharge records: userMobile picks the customer, while currPage
 * and pageSize pick the slice.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 查询充值记录请求参数
 */
public class QueryRechargeRecordReqBean extends BaseReqBean {

    private String userMobile; // 用户手机号
    /**
     * The paging values are Strings, so nothing checks that they are positive numbers. For page 2
     * of 20 rows, the caller sets the texts "2" and "20".
     */
    private String currPage; // 当前页数
    private String pageSize; // 每页条数

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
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
