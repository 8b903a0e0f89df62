/*
 * Holds a flat list of PackageInfo entries, each a set of String fields for policy and package
 * codes, names, type, days and prices, with plain getters and setters. Unlike QueryPackageResBean,
 * it has no productModel grouping and no discountPkgId.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

public class QueryPolicyPackageResBean extends BaseResBean{

    /**
     * Null until set; the getter returns the same list reference the setter stored.
     */
    private List<PackageInfo> packageDtoList;

    public List<PackageInfo> getPackageDtoList() {
        return packageDtoList;
    }

    public void setPackageDtoList(List<PackageInfo> packageDtoList) {
        this.packageDtoList = packageDtoList;
    }

    /**
     * Has no validation or toString; each accessor reads or writes one field unchanged and accepts
     * null.
     */
    public static class PackageInfo {
        /**
         * policyCode and policyName are kept separately, and nothing here keeps them consistent.
         */
        private String policyCode;
        private String packageCode;
        private String packageName;
        private String packageType;
        private String packageDays;
        /**
         * Prices and days are Strings, so numeric use needs parsing and handling of null or
         * malformed text; no relation between packagePrice and discountPrice is enforced.
         */
        private String packagePrice;
        private String discountPrice;
        private String policyName;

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

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public String getPackageDays() {
            return packageDays;
        }

        public void setPackageDays(String packageDays) {
            this.packageDays = packageDays;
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

        public String getPolicyName() {
            return policyName;
        }

        public void setPolicyName(String policyName) {
            this.policyName = policyName;
        }
    }
}
