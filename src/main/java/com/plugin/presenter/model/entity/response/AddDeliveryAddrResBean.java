/*
 * Reply to adding a delivery address. BaseResBean supplies the reply-wide returnCode and
 * errorMessage, and this class adds the address fields plus a salesmanId, which
 * ModifyDeliveryAddrReqBean does not carry. Every field is a String that stays null until its
 * setter runs.
 */
package com.plugin.presenter.model.entity.response;

/**
 * 新增收货地址
 * Carries the stored address with the addrId the server gave it.
 */
public class AddDeliveryAddrResBean extends BaseResBean {
    /**
     * It has the same name as ModifyDeliveryAddrReqBean.addrId, so the value can be copied there
     * to edit this address later.
     */
    private String addrId;
    /**
     * This is the only field with no counterpart in the edit request; nothing here checks it.
     */
    private String salesmanId;
    private String name;
    private String mobile;
    private String region;
    private String address;
    /**
     * Kept as text on both the request and the reply side, with no boolean conversion here.
     */
    private String isDefault;

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
