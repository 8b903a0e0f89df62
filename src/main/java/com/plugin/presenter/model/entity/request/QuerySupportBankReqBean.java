/*
 * Lists the banks supported for the user, sending only the account and token.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 查找用户支持的银行列表
 *
 */
public class QuerySupportBankReqBean extends BaseReqBean {

    public QuerySupportBankReqBean(String salesAccount, String token) {
        super(salesAccount, token);
    }
}
