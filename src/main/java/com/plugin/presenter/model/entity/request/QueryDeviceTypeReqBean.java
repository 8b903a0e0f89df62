/*
 * Queries device models with only the inherited account and token.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 查询设备型号
 *
 */
public class QueryDeviceTypeReqBean extends BaseReqBean {

    public QueryDeviceTypeReqBean(String salesAccount, String token) {
        super(salesAccount, token);
    }
}
