package com.plugin.presenter.model.entity.response;

/**
 * 撤单
 * */
public class CancelUserOrderResBean extends BaseResBean{
}
