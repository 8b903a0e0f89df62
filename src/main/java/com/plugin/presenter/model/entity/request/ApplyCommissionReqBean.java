/*
 * Holds the parameters for a commission payout request: account and token in BaseReqBean, plus
 * salesId and endTime here, all as plain strings.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 收款请求参数bean
 */
public class ApplyCommissionReqBean extends BaseReqBean {

    /**
     * endTime is stored as given; this bean does not check or enforce any date format.
     */
    public ApplyCommissionReqBean(String salesAccount, String token, String salesId, String endTime) {
        super(salesAccount, token);
        this.salesId = salesId;
        this.endTime = endTime;
    }

    private String salesId;
    private String endTime;

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    @Override
    public String toString() {
        return "ApplyCommissionReqBean{" +
                "salesId='" + salesId + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
