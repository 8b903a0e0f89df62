package com.plugin.presenter.model.entity.response;

/**
 * 申请综合支付验证码
 * */
public class OnlinePayVerifyCodeResBean {
}
