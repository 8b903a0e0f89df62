/*
 * Holds one user order record as plain mutable state: a Long id plus thirty-one text fields
 * covering the order, the product, the customer's contact and identity details, the location and
 * the service package. Values go in either all at once through the full constructor, or one by one
 * through setters after the empty constructor, and come out through the matching getters. Each
 * accessor reads or writes only its own field, so no field depends on another and no call order is
 * required.
 */
package com.plugin.presenter.db.entity;

/**
 * 登录后同步到本地的用户订单信息
 */
public class UserOrderLocalInfo {
    /**
     * Boxed Long, so a record can exist with no id at all; it stays null until the constructor or
     * setId supplies one.
     */
    private Long id;
    private String salesAccount;
    private String orderCode;
    private String productModel;
    private String productSn;
    /**
     * The three amounts are kept as the text they were given. Nothing here parses them, so a
     * caller that needs arithmetic must convert them itself and deal with null or non-numeric
     * strings.
     */
    private String totalAmount;
    private String repayAmount;
    private String payAmount;
    /**
     * Stored verbatim; this class defines no set of allowed status values and never changes the
     * value on its own.
     */
    private String status;
    private String contractUrl;
    private String activeCode;
    private String createTime;
    private String name;
    private String sex;
    private String certType;
    private String mobile;
    private String region;
    private String homeAddr;
    private String refereeMobile;
    private String emergencyMobile;
    private String certUrl;
    private String policyCode;
    private String remark;
    /**
     * Longitude and latitude are text rather than numbers, so their precision and format are
     * whatever the supplier wrote. An empty string and null are both accepted and stay distinct.
     */
    private String longitude;
    private String latitude;
    /**
     * Counts such as remaining pay days and package days are also text. Comparing them as strings
     * orders "10" before "9", so convert them to numbers before comparing or sorting.
     */
    private String remainPaydays;
    private String packageName;
    private String packagePrice;
    private String balance;
    private String packageDays;
    private String platformType;
    private String infoFlag;

    /**
     * Assigns each field directly from the parameter of the same name, following the field
     * declaration order. Most of the thirty-two parameters are Strings, so the compiler cannot
     * catch two neighbouring arguments passed in swapped order; for example, passing mobile where
     * certType belongs silently stores each value in the other field.
     */
    public UserOrderLocalInfo(Long id, String salesAccount, String orderCode, String productModel, String productSn, String totalAmount, String repayAmount, String payAmount, String status, String contractUrl, String activeCode, String createTime, String name, String sex, String certType, String mobile, String region, String homeAddr, String refereeMobile, String emergencyMobile, String certUrl, String policyCode, String remark, String longitude, String latitude, String remainPaydays, String packageName, String packagePrice, String balance, String packageDays, String platformType, String infoFlag) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.orderCode = orderCode;
        this.productModel = productModel;
        this.productSn = productSn;
        this.totalAmount = totalAmount;
        this.repayAmount = repayAmount;
        this.payAmount = payAmount;
        this.status = status;
        this.contractUrl = contractUrl;
        this.activeCode = activeCode;
        this.createTime = createTime;
        this.name = name;
        this.sex = sex;
        this.certType = certType;
        this.mobile = mobile;
        this.region = region;
        this.homeAddr = homeAddr;
        this.refereeMobile = refereeMobile;
        this.emergencyMobile = emergencyMobile;
        this.certUrl = certUrl;
        this.policyCode = policyCode;
        this.remark = remark;
        this.longitude = longitude;
        this.latitude = latitude;
        this.remainPaydays = remainPaydays;
        this.packageName = packageName;
        this.packagePrice = packagePrice;
        this.balance = balance;
        this.packageDays = packageDays;
        this.platformType = platformType;
        this.infoFlag = infoFlag;
    }

    /**
     * Leaves every field null, for callers that fill the record field by field through the
     * setters.
     */
    public UserOrderLocalInfo() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null, which puts the record back into the no-id state.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * This getter and setter, and every pair after them, store and return the value exactly as
     * given, with no trimming, validation or defaulting, so null and empty strings pass straight
     * through.
     */
    public String getSalesAccount() {
        return this.salesAccount;
    }

    public void setSalesAccount(String salesAccount) {
        this.salesAccount = salesAccount;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getProductModel() {
        return this.productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductSn() {
        return this.productSn;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRepayAmount() {
        return this.repayAmount;
    }

    public void setRepayAmount(String repayAmount) {
        this.repayAmount = repayAmount;
    }

    public String getPayAmount() {
        return this.payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContractUrl() {
        return this.contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getActiveCode() {
        return this.activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCertType() {
        return this.certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getHomeAddr() {
        return this.homeAddr;
    }

    public void setHomeAddr(String homeAddr) {
        this.homeAddr = homeAddr;
    }

    public String getRefereeMobile() {
        return this.refereeMobile;
    }

    public void setRefereeMobile(String refereeMobile) {
        this.refereeMobile = refereeMobile;
    }

    public String getEmergencyMobile() {
        return this.emergencyMobile;
    }

    public void setEmergencyMobile(String emergencyMobile) {
        this.emergencyMobile = emergencyMobile;
    }

    public String getCertUrl() {
        return this.certUrl;
    }

    public void setCertUrl(String certUrl) {
        this.certUrl = certUrl;
    }

    public String getPolicyCode() {
        return this.policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRemainPaydays() {
        return this.remainPaydays;
    }

    public void setRemainPaydays(String remainPaydays) {
        this.remainPaydays = remainPaydays;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackagePrice() {
        return this.packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPackageDays() {
        return this.packageDays;
    }

    public void setPackageDays(String packageDays) {
        this.packageDays = packageDays;
    }

    public String getPlatformType() {
        return this.platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    /**
     * Like every other field, the flag is free text; this class attaches no meaning to particular
     * values.
     */
    public String getInfoFlag() {
        return this.infoFlag;
    }

    public void setInfoFlag(String infoFlag) {
        this.infoFlag = infoFlag;
    }
}
