/*
 * Holds one customer record queued locally for upload, without any order, product or package data.
 * It keeps the salesperson's account, the customer's contact and identity details, the location,
 * and the outcome fields of the submission. Its fields are a subset of those in the queued order
 * type beside it. As in that type, each accessor only reads or writes its own field, with no
 * checks.
 */
package com.plugin.presenter.db.entity;

import java.util.Date;

/**
 * 待上传的顾客信息
 */
public class UserWaitInfo {
    /**
     * Boxed Long so the record can carry no id; null until the constructor or setId assigns one.
     */
    private Long id;
    private String salesAccount;
    private String name;
    private String sex;
    private String mobile;
    private String region;
    private String homeAddr;
    private String refereeMobile;
    private String emergencyMobile;
    /**
     * Both identity fields are text. The URL is stored as given, and nothing here checks that it
     * is well formed or reachable.
     */
    private String certType;
    private String certUrl;
    private String remark;
    private String longitude;
    private String latitude;
    /**
     * Left null by the empty constructor and never set by this class itself; whatever a caller
     * writes is returned unchanged.
     */
    private String submitStatus;
    private String returnCode;
    private String errorMessage;
    /**
     * Stored as a Date reference; the getter returns that same object, so later changes to it show
     * up in this record.
     */
    private Date createTime;

    /**
     * Arguments must follow the field declaration order exactly; swapping two adjacent String
     * parameters compiles but stores each value in the wrong field.
     */
    public UserWaitInfo(Long id, String salesAccount, String name, String sex, String mobile, String region, String homeAddr, String refereeMobile, String emergencyMobile, String certType, String certUrl, String remark, String longitude, String latitude, String submitStatus, String returnCode, String errorMessage, Date createTime) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.name = name;
        this.sex = sex;
        this.mobile = mobile;
        this.region = region;
        this.homeAddr = homeAddr;
        this.refereeMobile = refereeMobile;
        this.emergencyMobile = emergencyMobile;
        this.certType = certType;
        this.certUrl = certUrl;
        this.remark = remark;
        this.longitude = longitude;
        this.latitude = latitude;
        this.submitStatus = submitStatus;
        this.returnCode = returnCode;
        this.errorMessage = errorMessage;
        this.createTime = createTime;
    }

    public UserWaitInfo() {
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

    public String getCertUrl() {
        return this.certUrl;
    }

    public void setCertUrl(String certUrl) {
        this.certUrl = certUrl;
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

    public String getSubmitStatus() {
        return this.submitStatus;
    }

    public void setSubmitStatus(String submitStatus) {
        this.submitStatus = submitStatus;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
