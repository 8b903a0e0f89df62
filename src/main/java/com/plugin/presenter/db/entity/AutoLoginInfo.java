/*
 * Mutable record of an account and password with two extra string settings, autoLogin and
 * rememberPwd, each set by the full constructor or a setter and read back unchanged.
 */
package com.plugin.presenter.db.entity;

/**
 * 自动登录信息
 */
public class AutoLoginInfo {
    private Long id;
    private String salesAccount;
    private String password;
    /**
     * autoLogin and rememberPwd are Strings, not booleans, so any text is accepted; which values
     * mean on or off is left to the code that reads them.
     */
    private String autoLogin;
    private String rememberPwd;

    public AutoLoginInfo(Long id, String salesAccount, String password, String autoLogin, String rememberPwd) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.password = password;
        this.autoLogin = autoLogin;
        this.rememberPwd = rememberPwd;
    }

    /**
     * Leaves every field null, including id.
     */
    public AutoLoginInfo() {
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

    public String getAutoLogin() {
        return this.autoLogin;
    }

    public void setAutoLogin(String autoLogin) {
        this.autoLogin = autoLogin;
    }

    public String getRememberPwd() {
        return this.rememberPwd;
    }

    public void setRememberPwd(String rememberPwd) {
        this.rememberPwd = rememberPwd;
    }
}
