package com.plugin.presenter.model.entity.response;

/*
* 查询绑定银行卡
* */
public class QueryBoundBankCardResBean {
}
