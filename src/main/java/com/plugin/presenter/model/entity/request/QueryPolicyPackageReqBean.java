/*
 * Lists a user's ordered packages by policyCode and packageCode, with account and token held by
 * BaseReqBean. It has no toString override, so printing it uses BaseReqBean's.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 查询用户订购套餐列表
 *
 */
public class QueryPolicyPackageReqBean extends BaseReqBean {

    public QueryPolicyPackageReqBean(String salesAccount, String token, String policyCode, String packageCode) {
        super(salesAccount, token);
        this.policyCode = policyCode;
        this.packageCode = packageCode;
    }

    /**
     * Calls the base no-argument constructor, leaving all four fields null until set.
     */
    public QueryPolicyPackageReqBean() {
    }

    private String policyCode;
    private String packageCode;

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
}
