/*
 * Holds one new delivery address for a salesperson, with the sales account and token passed
 * through the constructor to BaseReqBean; every field, the default-address flag included, is a
 * String.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 新增收货地址请求参数
 */
public class AddDeliveryAddrReqBean extends BaseReqBean {

    public AddDeliveryAddrReqBean(String salesAccount, String token) {
        super(salesAccount, token);
    }

    private String salesmanId; // 销售员id
    private String name; // 收货人
    private String mobile; // 收货人手机号
    private String region; // 区域
    private String address; // 详细地址
    /**
     * A String rather than a boolean, so it serializes as a JSON string, and whatever value the
     * server expects must be set as text.
     */
    private String isDefault; // 是否默认地址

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
