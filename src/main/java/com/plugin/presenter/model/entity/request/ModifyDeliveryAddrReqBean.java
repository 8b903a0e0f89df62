/*
 * Request payload for editing a stored delivery address. The constructor forwards account and
 * token to BaseReqBean, and the address fields are then filled one by one through setters.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 编辑收货地址请求参数
 */
public class ModifyDeliveryAddrReqBean extends BaseReqBean {

    public ModifyDeliveryAddrReqBean(String salesAccount, String token) {
        super(salesAccount, token);
    }

    /**
     * Selects the stored address to edit. It has the same name as the addrId returned in
     * AddDeliveryAddrResBean, so that value can be copied here.
     */
    private String addrId; // 地址id
    private String name; // 收货人
    private String mobile; // 收货人手机号
    private String region; // 区域
    private String address; // 详细地址
    /**
     * Kept as a String rather than a boolean, so whatever flag text the caller sets stays exactly
     * as set, with no conversion in this class.
     */
    private String isDefault; // 是否默认地址

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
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
