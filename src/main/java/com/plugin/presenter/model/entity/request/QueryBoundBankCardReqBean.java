/*
 * Requests the bound bank cards using only the inherited account and token.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 已经绑定的银行卡
 */
public class QueryBoundBankCardReqBean extends BaseReqBean {

    public QueryBoundBankCardReqBean(String salesAccount, String token) {
        super(salesAccount, token);
    }
}
