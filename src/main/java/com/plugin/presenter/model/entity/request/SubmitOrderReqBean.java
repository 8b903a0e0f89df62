package com.plugin.presenter.model.entity.request;

/**
 * 销售员下单请求参数
 */
public class SubmitOrderReqBean {
}
