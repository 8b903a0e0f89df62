/*
 * Looks up a salesman by account. This account is the one being searched for, distinct from the
 * salesAccount parameter that BaseReqBean's two-argument constructor takes.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 根据账号查询销售员请求参数
 */
public class QuerySalesManReqBean extends BaseReqBean {

    private String account; // 被查询的账号

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
