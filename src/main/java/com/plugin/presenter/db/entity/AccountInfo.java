/*
 * Plain holder for an account record, made of a nullable Long id and three strings, set through
 * the full constructor or the setters with no checks on any value.
 */
package com.plugin.presenter.db.entity;

/**
 * 账户信息：当前登录顾问的账号、密码和 token
 */
public class AccountInfo {
    private Long id;
    private String salesAccount;
    private String password;
    private String token;

    /**
     * The arguments follow the field order; nothing is validated, so a null argument is stored as
     * null.
     */
    public AccountInfo(Long id, String salesAccount, String password, String token) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.password = password;
        this.token = token;
    }

    public AccountInfo() {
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

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
