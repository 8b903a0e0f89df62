/*
 * Holds one account's figures as a Long id, the salesAccount string and seven count fields stored
 * as strings; the class does no parsing or arithmetic, and values come out exactly as they were
 * passed in.
 */
package com.plugin.presenter.db.entity;

/**
 * 佣金信息
 */
public class CommissionInfo {
    private Long id;
    private String salesAccount;
    /**
     * Each count is a String, so 12 is held as "12"; a caller doing arithmetic must parse every
     * field and handle null or non-numeric text, which would make the parse throw.
     */
    private String reSalesNum;
    private String downNum;
    private String replaceUsersNum;
    private String salesSubNum;
    private String totalNum;
    private String monTotalNum;
    private String packageSubNum;

    /**
     * Nine arguments in declaration order; all but the first are Strings, so swapping two of them
     * still compiles and the order must be checked by eye.
     */
    public CommissionInfo(Long id, String salesAccount, String reSalesNum, String downNum, String replaceUsersNum, String salesSubNum, String totalNum, String monTotalNum, String packageSubNum) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.reSalesNum = reSalesNum;
        this.downNum = downNum;
        this.replaceUsersNum = replaceUsersNum;
        this.salesSubNum = salesSubNum;
        this.totalNum = totalNum;
        this.monTotalNum = monTotalNum;
        this.packageSubNum = packageSubNum;
    }

    /**
     * Leaves all nine fields null.
     */
    public CommissionInfo() {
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

    public String getReSalesNum() {
        return this.reSalesNum;
    }

    public void setReSalesNum(String reSalesNum) {
        this.reSalesNum = reSalesNum;
    }

    public String getDownNum() {
        return this.downNum;
    }

    public void setDownNum(String downNum) {
        this.downNum = downNum;
    }

    public String getReplaceUsersNum() {
        return this.replaceUsersNum;
    }

    public void setReplaceUsersNum(String replaceUsersNum) {
        this.replaceUsersNum = replaceUsersNum;
    }

    public String getSalesSubNum() {
        return this.salesSubNum;
    }

    public void setSalesSubNum(String salesSubNum) {
        this.salesSubNum = salesSubNum;
    }

    public String getTotalNum() {
        return this.totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getMonTotalNum() {
        return this.monTotalNum;
    }

    public void setMonTotalNum(String monTotalNum) {
        this.monTotalNum = monTotalNum;
    }

    public String getPackageSubNum() {
        return this.packageSubNum;
    }

    public void setPackageSubNum(String packageSubNum) {
        this.packageSubNum = packageSubNum;
    }
}
