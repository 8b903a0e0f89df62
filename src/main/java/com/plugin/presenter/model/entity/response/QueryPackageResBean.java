/*
 * Holds packages in two levels: a list of groups, each naming a productModel and listing its
 * PackageInfoListBean entries. All three classes only store and return what is set, with no
 * checks, no copies and no toString. Prices, days and codes are all Strings.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

public class QueryPackageResBean extends BaseResBean{

    /**
     * Null until set; the getter hands back the same list, so a caller that adds to it changes
     * this bean.
     */
    private List<PackageModelListBean> packageModelList;

    public List<PackageModelListBean> getPackageModelList() {
        return packageModelList;
    }

    public void setPackageModelList(List<PackageModelListBean> packageModelList) {
        this.packageModelList = packageModelList;
    }


    /**
     * Groups entries under one productModel; nothing here checks that each entry's own
     * productModel matches the group's.
     */
    public static class PackageModelListBean {
        private  String productModel;
        /**
         * Null until set and returned as the same reference; iterating it without a null check
         * fails when the group was built without entries.
         */
        private List<PackageInfoListBean> packageInfoList;

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public List<PackageInfoListBean> getPackageInfoList() {
            return packageInfoList;
        }

        public void setPackageInfoList(List<PackageInfoListBean> packageInfoList) {
            this.packageInfoList = packageInfoList;
        }

        /**
         * Carries one package offer. It repeats productModel from its group and adds policy,
         * package and discount fields, all as Strings.
         */
        public static class PackageInfoListBean {

            private  String policyCode;
            private  String productModel;
            private String packageCode;

            private String packageName;
            private String packageType;

            /**
             * packageDays is a String too; a day count must be parsed before use.
             */
            private String packageDays;
            /**
             * packagePrice and discountPrice are text, so picking the lower price or showing a
             * saving needs parsing, and neither field has to be set.
             */
            private String packagePrice;
            private String discountPrice;
            /**
             * discountPkgId exists here but not in QueryPolicyPackageResBean.PackageInfo, so
             * copying between the two classes leaves it unset.
             */
            private String discountPkgId;
            private String policyName;

            public String getProductModel() {
                return productModel;
            }

            public void setProductModel(String productModel) {
                this.productModel = productModel;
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

            public String getDiscountPkgId() {
                return discountPkgId;
            }

            public void setDiscountPkgId(String discountPkgId) {
                this.discountPkgId = discountPkgId;
            }

            public String getPolicyName() {
                return policyName;
            }

            public void setPolicyName(String policyName) {
                this.policyName = policyName;
            }
        }
    }
}
