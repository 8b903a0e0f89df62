/*
 * Holds one page of user orders: a totalSize count plus a list of UserOrder records, each a flat
 * set of thirty text fields covering customer, product, package, payment and status data. Every
 * field, numbers and dates included, is a String that the getters return exactly as stored, so all
 * parsing and formatting happens in callers.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 查询用户订单
 * Amounts are decimal Strings.
 */
public class QueryOrderResBean extends BaseResBean {
    /**
     * Nothing links this to userOrderDtoList.size(), so a caller paging with it should not assume
     * the two match. The int defaults to 0.
     */
    private int totalSize;
    /**
     * Null until set. The getter returns the stored list, not a copy.
     */
    private List<UserOrder> userOrderDtoList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<UserOrder> getUserOrderDtoList() {
        return userOrderDtoList;
    }

    public void setUserOrderDtoList(List<UserOrder> userOrderDtoList) {
        this.userOrderDtoList = userOrderDtoList;
    }

    /**
     * Static nested and mutable: each setter overwrites one field with no validation. A UserOrder
     * has no link back to the outer object, so it can be passed around on its own.
     */
    public static class UserOrder {
        private String orderCode;
        private String name;
        private String sex;
        private String mobile;
        private String region;
        private String homeAddr;
        private String refereeMobile;
        private String emergencyMobile;
        /**
         * Kept as raw text with no mapping to a fixed set of values, so any code that arrives is
         * held as is.
         */
        private String certType;
        /**
         * Stored as plain strings. Nothing here checks that they are well formed, so a caller
         * opening them should handle empty or malformed text.
         */
        private String certUrl;
        private String contractUrl;
        private String remark;
        /**
         * Coordinates are Strings, so no floating-point rounding happens in this class.
         * Double.parseDouble("31.2304") gives 31.2304. It throws NumberFormatException for text
         * like "" and NullPointerException for null.
         */
        private String latitude;
        private String longitude;
        private String productModel;
        private String productSn;
        private String policyCode;
        private String packageName;
        /**
         * The price and the amount fields below are text too. A caller subtracting repayAmount
         * from totalAmount must parse both first: new BigDecimal("300.00").subtract(new
         * BigDecimal("120.00")) gives 180.00.
         */
        private String packagePrice;
        /**
         * Integer.parseInt("30") gives 30, while a string like "30.0" throws
         * NumberFormatException, so the choice of parser matters.
         */
        private String packageDays;
        /**
         * Stored as text with no enum here, so comparisons must use equals rather than ==, since
         * two equal strings may be different objects.
         */
        private String status;
        private String activeCode;
        /**
         * Kept as text in whatever format it arrived, and nothing here parses or normalizes it.
         * Sorting these strings orders them lexically, which matches time order only if the format
         * allows it.
         */
        private String createTime;
        private String totalAmount;
        private String repayAmount;
        private String payAmount;
        private String remainPaydays;
        private String balance;
        /**
         * Like status, this is plain text. Call equals on the constant rather than on the field,
         * so a null value gives false instead of NullPointerException.
         */
        private String infoFlag;
        private String platformType;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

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

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getPackageDays() {
            return packageDays;
        }

        public void setPackageDays(String packageDays) {
            this.packageDays = packageDays;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getActiveCode() {
            return activeCode;
        }

        public void setActiveCode(String activeCode) {
            this.activeCode = activeCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(String repayAmount) {
            this.repayAmount = repayAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getRemainPaydays() {
            return remainPaydays;
        }

        public void setRemainPaydays(String remainPaydays) {
            this.remainPaydays = remainPaydays;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getInfoFlag() {
            return infoFlag;
        }

        public void setInfoFlag(String infoFlag) {
            this.infoFlag = infoFlag;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }
    }
}
