/*
 * Record for one picture entry, made of a Long id, strings for account, mobile, picUri, picUrl,
 * submitStatus, returnCode and errorMessage, and a java.util.Date createTime, all stored and
 * returned as given.
 */
package com.plugin.presenter.db.entity;

import java.util.Date;

/**
 * 待上传图片信息
 */
public class PicInfo {
    private Long id;
    private String salesAccount;
    private String mobile;
    /**
     * picUri and picUrl are separate fields, and neither is filled from the other, so each must be
     * set on its own.
     */
    private String picUri;
    private String picUrl;
    /**
     * submitStatus is free text; this class defines no allowed values and accepts any string.
     */
    private String submitStatus;
    private String returnCode;
    private String errorMessage;
    /**
     * createTime is the only Date here; the other entities keep their times as Strings.
     */
    private Date createTime;

    /**
     * Nine arguments in field order, with createTime last.
     */
    public PicInfo(Long id, String salesAccount, String mobile, String picUri, String picUrl, String submitStatus, String returnCode, String errorMessage, Date createTime) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.mobile = mobile;
        this.picUri = picUri;
        this.picUrl = picUrl;
        this.submitStatus = submitStatus;
        this.returnCode = returnCode;
        this.errorMessage = errorMessage;
        this.createTime = createTime;
    }

    public PicInfo() {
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

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPicUri() {
        return this.picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    /**
     * The getter returns the stored Date itself and the setter keeps the caller's object, so a
     * later change to that Date also changes this entity's value.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
