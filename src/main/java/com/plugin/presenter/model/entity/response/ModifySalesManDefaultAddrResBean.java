/*
 * Holds a salesman id and a default address id. Both are set when the object is built and can be
 * replaced through setters. Its toString wraps each value in single quotes.
 */
package com.plugin.presenter.model.entity.response;

public class ModifySalesManDefaultAddrResBean extends BaseResBean{

    private String salesmanId;
    private  String defaultAddrId;

    /**
     * This is the only constructor, so Java supplies no no-argument one; every instance must be
     * created with both ids, and either may be null.
     */
    public ModifySalesManDefaultAddrResBean(String salesmanId, String defaultAddrId) {
        this.salesmanId = salesmanId;
        this.defaultAddrId = defaultAddrId;
    }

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
        return "ModifySalesManDefaultAddrResBean{" +
                "salesmanId='" + salesmanId + '\'' +
                ", defaultAddrId='" + defaultAddrId + '\'' +
                '}';
    }
}
