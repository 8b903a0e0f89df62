/*
 * Carries a salesperson's batch of orders in two levels of nesting: the request holds a list of
 * users, and each user holds the list of orders placed for that user. Under Gson's default
 * reflective serialization the field names become JSON keys, so the names of the list fields shape
 * the body sent. The user fields match the t_user_wait columns except id, salesAccount,
 * submitStatus, returnCode, errorMessage and createTime, with a contract URL added.
 */
package com.plugin.presenter.model.entity.request;

import java.util.List;

/**
 * 销售员批量提交用户订单请求参数
 */
public class AddUserOrderListReqBean extends BaseReqBean {

    /**
     * No constructor is declared, so Java supplies one that calls BaseReqBean's no-argument
     * constructor; unlike AddAgentPartnerReqBean, nothing here passes in a sales account or token,
     * and the salesperson appears as this top-level mobile number.
     */
    private String salesMobile; // 销售员手机号
    /**
     * Holds the caller's list itself; an empty list serializes as an empty JSON array, while a
     * null one is left out under Gson's defaults.
     */
    private List<BatchUserOrderInfo> addUserOrderReqDtoList; // 按用户分组的订单

    public String getSalesMobile() {
        return salesMobile;
    }

    public void setSalesMobile(String salesMobile) {
        this.salesMobile = salesMobile;
    }

    public List<BatchUserOrderInfo> getAddUserOrderReqDtoList() {
        return addUserOrderReqDtoList;
    }

    public void setAddUserOrderReqDtoList(List<BatchUserOrderInfo> addUserOrderReqDtoList) {
        this.addUserOrderReqDtoList = addUserOrderReqDtoList;
    }

    /**
     * 一个用户及其全部订单
     */
    public static class BatchUserOrderInfo {
        /**
         * Static, so each user record can be built on its own before being added to
         * addUserOrderReqDtoList; the fields mirror RegisterUserInfo except that salesAccount is
         * absent here.
         */
        private String name;
        private String sex;
        private String mobile; // 用户手机号
        private String region;
        private String homeAddr;
        private String refereeMobile;
        private String emergencyMobile;
        private String certType;
        private String certUrl;
        /**
         * Found only in this per-user record, not in RegisterUserInfo or the t_user_wait table.
         */
        private String contractUrl;
        private String remark;
        private String latitude;
        private String longitude;
        /**
         * One user may carry several orders, each with its own product, policy and package
         * details.
         */
        private List<BatchOrderInfo> orderList; // 该用户的订单

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getHomeAddr() {
            return homeAddr;
        }

        public void setHomeAddr(String homeAddr) {
            this.homeAddr = homeAddr;
        }

        public String getRefereeMobile() {
            return refereeMobile;
        }

        public void setRefereeMobile(String refereeMobile) {
            this.refereeMobile = refereeMobile;
        }

        public String getEmergencyMobile() {
            return emergencyMobile;
        }

        public void setEmergencyMobile(String emergencyMobile) {
            this.emergencyMobile = emergencyMobile;
        }

        public String getCertType() {
            return certType;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public String getCertUrl() {
            return certUrl;
        }

        public void setCertUrl(String certUrl) {
            this.certUrl = certUrl;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(String contractUrl) {
            this.contractUrl = contractUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public List<BatchOrderInfo> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<BatchOrderInfo> orderList) {
            this.orderList = orderList;
        }
    }

    /**
     * 一条订单
     */
    public static class BatchOrderInfo {
        /**
         * Every order field, prices included, is a String, so amounts go out exactly as the text
         * they were set with and the client does no number parsing or rounding.
         */
        private String orderCode; // 订单code
        private String productModel; // 产品型号
        private String productSn; // 产品SN码
        private String policyCode; // 保单code
        private String packageCode; // 套餐code
        /**
         * packagePrice and discountPrice are independent fields; nothing in this class relates one
         * to the other or checks that the discount is the lower value.
         */
        private String packagePrice; // 套餐价格(元)
        private String discountPrice; // 折扣价格(元)
        private String discountPkgId; // 打折ID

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
    }
}
