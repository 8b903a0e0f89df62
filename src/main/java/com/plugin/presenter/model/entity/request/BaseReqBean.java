/*
 * Holds the account and token shared by most request beans, which pass them in through the
 * two-argument constructor.
 */
package com.plugin.presenter.model.entity.request;

public class BaseReqBean {
    // 销售人员账号
    protected String salesAccount;

    public BaseReqBean(String salesAccount, String token) {
        this.salesAccount = salesAccount;
        this.token = token;
    }

    /**
     * Subclasses with no explicit super call need this constructor, such as
     * QueryUserByMobileReqBean and the empty QueryPolicyPackageReqBean constructor. Both fields
     * stay null until set.
     */
    public BaseReqBean() {
    }

    // 销售人员凭证 token
    protected String token;

    public String getSalesAccount() {
        return salesAccount;
    }

    public void setSalesAccount(String salesAccount) {
        this.salesAccount = salesAccount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public String toString() {
        return "BaseReqBean{" +
                "salesAccount='" + salesAccount + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
