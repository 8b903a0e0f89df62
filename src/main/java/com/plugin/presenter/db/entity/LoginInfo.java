/*
 * Mutable login record of seventeen fields, a Long id and sixteen strings including returnCode and
 * errorMessage, with nothing derived, parsed or validated, so each getter returns exactly what the
 * constructor or its setter last stored.
 */
package com.plugin.presenter.db.entity;

/**
 * 登录信息：loginTime 为登录时刻的毫秒数（字符串）
 */
public class LoginInfo {
    private Long id;
    private String salesAccount;
    private String password;
    private String name;
    private String token;
    private String tel;
    private String type;
    /**
     * As a String, loginTime must be parsed before any comparison with System.currentTimeMillis(),
     * e.g. Long.parseLong("5000") gives 5000L; null or non-digit text throws.
     */
    private String loginTime;
    /**
     * smallChange, balance and asset are Strings too, so they keep the text exactly as given,
     * including formatting such as leading zeros, and need parsing before arithmetic.
     */
    private String smallChange;
    private String balance;
    private String businessPlace;
    private String defaultAddress;
    private String salesmanId;
    private String email;
    private String asset;
    /**
     * returnCode and errorMessage are independent strings on the same object as the data fields;
     * nothing here ties a returnCode value to any other field.
     */
    private String returnCode;
    private String errorMessage;

    /**
     * Seventeen arguments in field order, sixteen of them Strings, so two swapped strings still
     * compile; loginTime is the eighth argument.
     */
    public LoginInfo(Long id, String salesAccount, String password, String name, String token, String tel, String type, String loginTime, String smallChange, String balance, String businessPlace, String defaultAddress, String salesmanId, String email, String asset, String returnCode, String errorMessage) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.password = password;
        this.name = name;
        this.token = token;
        this.tel = tel;
        this.type = type;
        this.loginTime = loginTime;
        this.smallChange = smallChange;
        this.balance = balance;
        this.businessPlace = businessPlace;
        this.defaultAddress = defaultAddress;
        this.salesmanId = salesmanId;
        this.email = email;
        this.asset = asset;
        this.returnCode = returnCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Leaves every field null, id included, until the setters fill them.
     */
    public LoginInfo() {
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

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoginTime() {
        return this.loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getSmallChange() {
        return this.smallChange;
    }

    public void setSmallChange(String smallChange) {
        this.smallChange = smallChange;
    }

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBusinessPlace() {
        return this.businessPlace;
    }

    public void setBusinessPlace(String businessPlace) {
        this.businessPlace = businessPlace;
    }

    public String getDefaultAddress() {
        return this.defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getSalesmanId() {
        return this.salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAsset() {
        return this.asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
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
}
