/*
 * Holds one end user's record as returned by UserRelevantModel.queryUserByMobile: thirteen String
 * fields, each with a plain getter and setter, on top of BaseResBean. Every value is kept as text,
 * including the coordinates and the balance, so parsing and range checks are the caller's job. A
 * field that is never set reads as null.
 */
package com.plugin.presenter.model.entity.response;

/**
 * 根据手机号查询终端用户
 * Carries the user's fields as QueryUserResBean.UserInfo names them.
 */
public class QueryUserByMobileResBean extends BaseResBean {
    /**
     * Identifier of the user, kept as text like every other field here; it is not parsed or
     * checked for format.
     */
    private String userId;
    private String name;
    private String sex;
    private String mobile;
    private String region;
    private String homeAddr;
    private String refereeMobile;
    private String emergencyMobile;
    private String certType;
    private String remark;
    /**
     * Latitude and longitude are independent strings, and nothing here requires both to be
     * present. Code that plots a point must handle either one being null or non-numeric.
     */
    private String latitude;
    private String longitude;
    /**
     * No rounding or conversion happens here, so the text stays exactly as received. Whoever turns
     * it into a number decides how to treat null or malformed values.
     */
    private String balance;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getHomeAddr() {
        return homeAddr;
    }

    public void setHomeAddr(String homeAddr) {
        this.homeAddr = homeAddr;
    }

    public String getRefereeMobile() {
        return refereeMobile;
    }

    public void setRefereeMobile(String refereeMobile) {
        this.refereeMobile = refereeMobile;
    }

    public String getEmergencyMobile() {
        return emergencyMobile;
    }

    public void setEmergencyMobile(String emergencyMobile) {
        this.emergencyMobile = emergencyMobile;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
