/*
 * Holds the order codes that failed, as a String list returned by reference.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 提交缴费
 * */
public class SubmitOrderResBean extends BaseResBean{

   /**
    * Null until set; check for null before treating it as meaning no failures.
    */
   private List<String> failedOrderCodeList;

    public List<String> getFailedOrderCodeList() {
        return failedOrderCodeList;
    }

    public void setFailedOrderCodeList(List<String> failedOrderCodeList) {
        this.failedOrderCodeList = failedOrderCodeList;
    }
}
