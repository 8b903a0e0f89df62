/*
 * Queries the currently withdrawable amount, sending salesId and startTime together with the
 * account and token held by BaseReqBean.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 查询当前可提取额度
 *
 */
public class QueryCommissionReqBean extends BaseReqBean {

    /**
     * Stores salesId and startTime unchanged; unlike ApplyCommissionReqBean, it carries a start
     * time rather than an end time.
     */
    public QueryCommissionReqBean(String salesAccount, String token, String salesId, String startTime) {
        super(salesAccount, token);
        this.salesId = salesId;
        this.startTime = startTime;
    }

    private String salesId;
    private String startTime;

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

    @Override
    public String toString() {
        return "QueryCommissionReqBean{" +
                "salesId='" + salesId + '\'' +
                ", startTime='" + startTime + '\'' +
                '}';
    }
}
