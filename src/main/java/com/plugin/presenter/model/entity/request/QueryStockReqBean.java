/*
 * Queries the salesperson's stock with only the inherited account and token.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 查询销售人员库存
 *
 */
public class QueryStockReqBean extends BaseReqBean {

    public QueryStockReqBean(String salesAccount, String token) {
        super(salesAccount, token);
    }
}
