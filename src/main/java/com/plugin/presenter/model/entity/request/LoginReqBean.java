/*
 * Holds the account and password for login; it does not extend BaseReqBean, so it carries no
 * token.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 登陆请求参数bean
 */
public class LoginReqBean {
    /**
     * Both values are stored as given, with no trimming or null check.
     */
    public LoginReqBean(String salesAccount, String password) {
        this.salesAccount = salesAccount;
        this.password = password;
    }

    private String salesAccount; // 销售人员账号

    public String getSalesAccount() {
        return salesAccount;
    }

    public void setSalesAccount(String salesAccount) {
        this.salesAccount = salesAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String password; // 密码

}
