package com.plugin.presenter.model.entity.response;

/*
* 查询支持银行列表
* */
public class QuerySupportBankResBean {
}
