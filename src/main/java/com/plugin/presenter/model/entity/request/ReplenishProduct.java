/*
 * Describes one product line to replenish: model, count, original package price and agreed price,
 * all as strings. It does not extend BaseReqBean, so it carries no account or token.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 补充产品实体
 */
public class ReplenishProduct {

    private String productModel; // 产品型号
    /**
     * count is a string, so no parsing or range check happens here; "0" or "-1" is stored as
     * given.
     */
    private String count; // 补充产品数量
    private String packagePrice; // 套餐原价
    private String discountPrice; //套餐协议价

    /**
     * Arguments follow field order. There is no no-argument constructor, so every instance is
     * built through this one.
     */
    public ReplenishProduct(String productModel, String count, String packagePrice, String discountPrice) {
        this.productModel = productModel;
        this.count = count;
        this.packagePrice = packagePrice;
        this.discountPrice = discountPrice;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    @Override
    public String toString() {
        return "ReplenishProduct{" +
                "productModel='" + productModel + '\'' +
                ", count='" + count + '\'' +
                ", packagePrice='" + packagePrice + '\'' +
                ", discountPrice='" + discountPrice + '\'' +
                '}';
    }
}
