/*
 * Mutable record of one customer with fifteen fields, a Long id and fourteen strings covering
 * names, phone numbers, addresses, location and balance, each kept exactly as given with nothing
 * parsed, formatted or cross-checked.
 */
package com.plugin.presenter.db.entity;

/**
 * 登录后同步到本地的顾客信息
 */
public class UserLocalInfo {
    private Long id;
    /**
     * salesAccount and userId are separate strings; the class does not check that either one is
     * set or that userId is unique.
     */
    private String salesAccount;
    private String userId;
    private String name;
    private String sex;
    /**
     * mobile, refereeMobile and emergencyMobile are three independent strings with no format
     * check, so an empty or malformed number is stored as it is.
     */
    private String mobile;
    private String region;
    private String homeAddr;
    private String refereeMobile;
    private String emergencyMobile;
    private String certType;
    private String remark;
    /**
     * longitude and latitude are Strings, the same form in which Gmaps sends them to JS, so typed
     * text fits without conversion; numeric use needs Double.parseDouble, e.g. "31.2" gives 31.2,
     * and null or blank text throws.
     */
    private String longitude;
    private String latitude;
    /**
     * balance is a String, like the balance in LoginInfo, and must be parsed before any
     * arithmetic.
     */
    private String balance;

    /**
     * Fifteen arguments in field order; longitude comes before latitude, the reverse of their
     * order in the Gmaps JSON, and all but id are Strings, so a swap still compiles.
     */
    public UserLocalInfo(Long id, String salesAccount, String userId, String name, String sex, String mobile, String region, String homeAddr, String refereeMobile, String emergencyMobile, String certType, String remark, String longitude, String latitude, String balance) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.userId = userId;
        this.name = name;
        this.sex = sex;
        this.mobile = mobile;
        this.region = region;
        this.homeAddr = homeAddr;
        this.refereeMobile = refereeMobile;
        this.emergencyMobile = emergencyMobile;
        this.certType = certType;
        this.remark = remark;
        this.longitude = longitude;
        this.latitude = latitude;
        this.balance = balance;
    }

    /**
     * Leaves all fields null.
     */
    public UserLocalInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSalesAccount() {
        return this.salesAccount;
    }

    public void setSalesAccount(String salesAccount) {
        this.salesAccount = salesAccount;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getCertType() {
        return this.certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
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

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
