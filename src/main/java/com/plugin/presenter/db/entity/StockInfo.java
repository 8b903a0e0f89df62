/*
 * Holds one stock entry, made of a Long id and seven strings for account, product model, serial,
 * price, status, order type and creation time, all stored and returned unchanged.
 */
package com.plugin.presenter.db.entity;

/**
 * 库存信息
 */
public class StockInfo {
    private Long id;
    private String salesAccount;
    private String productModel;
    /**
     * productSn is a plain string; nothing in this class stops two entries from holding the same
     * value.
     */
    private String productSn;
    /**
     * originalPrice is a String, so it must be parsed before comparison or arithmetic, e.g. new
     * BigDecimal("99.00"); null or non-numeric text throws.
     */
    private String originalPrice;
    /**
     * snStatus and orderType are free text, with no allowed values defined in this class.
     */
    private String snStatus;
    private String orderType;
    /**
     * createTime is a String here, as in ReplenishInfo, not a Date as in PicInfo.
     */
    private String createTime;

    /**
     * Eight arguments in field order, seven of them Strings, so a swap between two strings still
     * compiles.
     */
    public StockInfo(Long id, String salesAccount, String productModel, String productSn, String originalPrice, String snStatus, String orderType, String createTime) {
        this.id = id;
        this.salesAccount = salesAccount;
        this.productModel = productModel;
        this.productSn = productSn;
        this.originalPrice = originalPrice;
        this.snStatus = snStatus;
        this.orderType = orderType;
        this.createTime = createTime;
    }

    public StockInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSalesAccount() {
        return this.salesAccount;
    }

    public void setSalesAccount(String salesAccount) {
        this.salesAccount = salesAccount;
    }

    public String getProductModel() {
        return this.productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductSn() {
        return this.productSn;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public String getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSnStatus() {
        return this.snStatus;
    }

    public void setSnStatus(String snStatus) {
        this.snStatus = snStatus;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
