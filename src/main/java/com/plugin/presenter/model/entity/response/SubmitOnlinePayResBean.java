package com.plugin.presenter.model.entity.response;

/**
 * 提交综合缴费
 * */
public class SubmitOnlinePayResBean extends BaseResBean{
}
