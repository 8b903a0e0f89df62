/*
 * Carries the orderCode of a submitted replenishment order, the key that UserRelevantModel's
 * delete, undo and confirm-receipt calls send back.
 */
package com.plugin.presenter.model.entity.response;

/**
 * 销售员补货
 */
public class SubmitReplenishOrderResBean extends BaseResBean {
    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
