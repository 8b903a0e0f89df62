/*
 * Carries the salesman id and the address id to set as default, alongside the account and token
 * held by BaseReqBean.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 修改默认收获地址请求参数bean
 *
 */
public class ModifySalseManDefaultAddrReqBean extends BaseReqBean {

    /**
     * salesmanId comes third and defaultAddrId fourth; both are strings, so swapping them still
     * compiles.
     */
    public ModifySalseManDefaultAddrReqBean(String salesAccount, String token, String salesmanId, String defaultAddrId) {
        super(salesAccount, token);
        this.salesmanId = salesmanId;
        this.defaultAddrId = defaultAddrId;
    }

    private String salesmanId;
    private String defaultAddrId; // 默认地址id

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getDefaultAddrId() {
        return defaultAddrId;
    }

    public void setDefaultAddrId(String defaultAddrId) {
        this.defaultAddrId = defaultAddrId;
    }

    @Override
    public String toString() {
        // Prints only salesmanId and defaultAddrId, not the inherited fields.
        return "ModifySalseManDefaultAddrReqBean{" +
                "salesmanId='" + salesmanId + '\'' +
                ", defaultAddrId='" + defaultAddrId + '\'' +
                '}';
    }
}
