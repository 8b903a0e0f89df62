/*
 * Holds one product serial entry, made of a Long id with orderCode, productModel and productSn
 * strings, stored and returned unchanged.
 */
package com.plugin.presenter.db.entity;

/**
 * 补货订单商品串号信息
 */
public class ReplenishDetails {
    private Long id;
    /**
     * orderCode also appears in ReplenishInfo and ReplenishItem; this class holds no reference to
     * either, so any grouping by order must compare this string.
     */
    private String orderCode;
    private String productModel;
    private String productSn;

    public ReplenishDetails(Long id, String orderCode, String productModel, String productSn) {
        this.id = id;
        this.orderCode = orderCode;
        this.productModel = productModel;
        this.productSn = productSn;
    }

    public ReplenishDetails() {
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

    public String getProductSn() {
        return this.productSn;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }
}
