/*
 * Holds the fields of a login reply as plain mutable properties, each read and written through a
 * matching get/set pair with no checks, conversion or derived values. Every field starts as null
 * and keeps whatever a setter last stored, null included.
 */
package com.plugin.presenter.model.entity.response;

/**
 * 业务员登录
 * balance and smallChange are decimal Strings; asset is kept as the server sends it
 * and is stored as its JSON text.
 */
public class LoginResBean extends BaseResBean {
    private String token;
    private String name;
    private String tel;
    private String type;
    private String email;
    private String salesmanId;
    private String businessPlace;
    private String defaultAddress;
    /**
     * Nothing in this class parses the amount fields. A caller doing arithmetic must convert
     * first: for example, new BigDecimal("12.50") keeps a scale of two, and it throws
     * NumberFormatException on text that is not a number.
     */
    private String balance;
    private String smallChange;
    /**
     * The field is typed as Object, so any value a setter passes is kept. Callers must test with
     * instanceof or cast before using it.
     */
    private Object asset;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getBusinessPlace() {
        return businessPlace;
    }

    public void setBusinessPlace(String businessPlace) {
        this.businessPlace = businessPlace;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSmallChange() {
        return smallChange;
    }

    public void setSmallChange(String smallChange) {
        this.smallChange = smallChange;
    }

    public Object getAsset() {
        return asset;
    }

    public void setAsset(Object asset) {
        this.asset = asset;
    }
}
