/*
 * Holds one order's details as strings: order code, product model and SN, policy and package
 * codes, package and discount prices, and a discount id. It does not extend BaseReqBean, so it
 * carries no account or token. It can be built empty and filled by setters, or filled in one call.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 订单所需实体
 *
 */
public class OrderInfo {

    private String orderCode; // 订单code
    private String productModel; // 产品型号
    private String productSn; // 产品SN码
    private String policyCode; // 保单code
    private String packageCode; // 套餐code
    /**
     * Prices are kept as strings. This class does no number parsing or rounding, so callers get
     * the text exactly as it was set.
     */
    private String packagePrice; // 套餐价格
    private String discountPrice; // 折扣价格
    private String discountPkgId; // 打折ID

    /**
     * Leaves every field null until its setter is called.
     */
    public OrderInfo() {
    }

    /**
     * Takes eight strings in field order. Because all share one type, swapping packagePrice and
     * discountPrice, for example, compiles and silently stores the wrong values.
     */
    public OrderInfo(String orderCode, String productModel, String productSn, String policyCode, String packageCode, String packagePrice, String discountPrice, String discountPkgId) {
        this.orderCode = orderCode;
        this.productModel = productModel;
        this.productSn = productSn;
        this.policyCode = policyCode;
        this.packageCode = packageCode;
        this.packagePrice = packagePrice;
        this.discountPrice = discountPrice;
        this.discountPkgId = discountPkgId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductSn() {
        return productSn;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountPkgId() {
        return discountPkgId;
    }

    public void setDiscountPkgId(String discountPkgId) {
        this.discountPkgId = discountPkgId;
    }

    /**
     * Lists all eight fields, and a null field appears as the text null, for example
     * orderCode='null'.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "orderCode='" + orderCode + '\'' +
                ", productModel='" + productModel + '\'' +
                ", productSn='" + productSn + '\'' +
                ", policyCode='" + policyCode + '\'' +
                ", packageCode='" + packageCode + '\'' +
                ", packagePrice='" + packagePrice + '\'' +
                ", discountPrice='" + discountPrice + '\'' +
                ", discountPkgId='" + discountPkgId + '\'' +
                '}';
    }
}
