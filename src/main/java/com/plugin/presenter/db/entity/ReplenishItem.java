/*
 * Holds one product line, made of a Long id with orderCode, productModel, productCount and
 * packagePrice strings, set and read back without change.
 */
package com.plugin.presenter.db.entity;

/**
 * 补货订单商品信息
 */
public class ReplenishItem {
    private Long id;
    private String orderCode;
    private String productModel;
    /**
     * productCount and packagePrice are Strings, so any arithmetic with them, e.g. "3" and "20"
     * parsed to 3 and 20, must parse first; null or non-numeric text makes the parse throw.
     */
    private String productCount;
    private String packagePrice;

    public ReplenishItem(Long id, String orderCode, String productModel, String productCount, String packagePrice) {
        this.id = id;
        this.orderCode = orderCode;
        this.productModel = productModel;
        this.productCount = productCount;
        this.packagePrice = packagePrice;
    }

    /**
     * Leaves all five fields null.
     */
    public ReplenishItem() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getProductModel() {
        return this.productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductCount() {
        return this.productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getPackagePrice() {
        return this.packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }
}
