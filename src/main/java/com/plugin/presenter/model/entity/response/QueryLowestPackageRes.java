/*
 * Carries a single package reply as five text fields with get/set pairs, with no list or nesting.
 */
package com.plugin.presenter.model.entity.response;

/**
 * 查询最低价套餐
 * Prices are decimal Strings.
 */
public class QueryLowestPackageRes extends BaseResBean {
    private String policyCode;
    private String packageCode;
    /**
     * Neither price is parsed or compared here, so the class does not ensure that discountPrice is
     * below packagePrice. Callers convert first, for example new BigDecimal("99.00"), before
     * comparing.
     */
    private String packagePrice;
    private String discountPrice;
    private String discountPkgId;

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
}
