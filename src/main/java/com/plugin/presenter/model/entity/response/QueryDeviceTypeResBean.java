/*
 * Holds a list of device type entries, each wrapping one product model string.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 查询业务员设备型号
 */
public class QueryDeviceTypeResBean extends BaseResBean {
    /**
     * Null until set. The getter returns the stored list itself, so callers should check for null
     * before iterating.
     */
    private List<DeviceType> deviceTypeList;

    public List<DeviceType> getDeviceTypeList() {
        return deviceTypeList;
    }

    public void setDeviceTypeList(List<DeviceType> deviceTypeList) {
        this.deviceTypeList = deviceTypeList;
    }

    public static class DeviceType {
        private String productModel;

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }
    }
}
