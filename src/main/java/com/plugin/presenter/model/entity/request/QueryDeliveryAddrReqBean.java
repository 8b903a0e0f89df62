/*
 * Asks for delivery addresses by salesmanId. Its constructor takes salesAccount, then salesmanId,
 * then token, so the token comes last, unlike in most request beans.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 收获地址请求参数
 */
public class QueryDeliveryAddrReqBean extends BaseReqBean {

    public QueryDeliveryAddrReqBean(String salesAccount, String salesmanId, String token) {
        super(salesAccount, token);
        this.salesmanId = salesmanId;
    }

    private String salesmanId;

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }
}
