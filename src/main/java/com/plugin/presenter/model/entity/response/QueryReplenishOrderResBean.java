/*
 * Models a page of replenish orders as three nested levels. OrderInfo holds one order and a list
 * of ProductInfo, and each ProductInfo holds a model, a count and a price plus a list of
 * ProductSnInfo serial entries. A totalSize count sits beside the top list. Every list starts null
 * and the getters return the stored lists themselves, so walking the tree needs a null check at
 * each level.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 查询补货订单
 * amount, deposit and payAmount are decimal Strings.
 */
public class QueryReplenishOrderResBean extends BaseResBean {
    /**
     * Not tied to orderDtoList.size(), since the class never reconciles the two. It reads 0 if
     * never set.
     */
    private int totalSize;
    private List<OrderInfo> orderDtoList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<OrderInfo> getOrderDtoList() {
        return orderDtoList;
    }

    public void setOrderDtoList(List<OrderInfo> orderDtoList) {
        this.orderDtoList = orderDtoList;
    }

    /**
     * Holds one order. Its own count and amount fields are separate from the nested
     * productDtoList, so nothing here checks that count equals the sum of the productCount values
     * or the number of serials.
     */
    public static class OrderInfo {
        private String orderCode;
        private String orderType;
        private String status;
        /**
         * A String, so totals over products need parsing first. Counts "2" and "3" give 5 only
         * after Integer.parseInt, while concatenating the strings gives "23".
         */
        private String count;
        private String amount;
        private String deposit;
        private String payAmount;
        private String receiverName;
        private String mobile;
        private String deliveryAddr;
        private String remark;
        private String createTime;
        private String updateTime;
        /**
         * Null until set, and the getter returns this same list, not a copy.
         */
        private List<ProductInfo> productDtoList;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDeliveryAddr() {
            return deliveryAddr;
        }

        public void setDeliveryAddr(String deliveryAddr) {
            this.deliveryAddr = deliveryAddr;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public List<ProductInfo> getProductDtoList() {
            return productDtoList;
        }

        public void setProductDtoList(List<ProductInfo> productDtoList) {
            this.productDtoList = productDtoList;
        }
    }

    /**
     * Declared beside OrderInfo rather than inside it, so other code refers to it as
     * QueryReplenishOrderResBean.ProductInfo.
     */
    public static class ProductInfo {
        private String productModel;
        private String productCount;
        private String packagePrice;
        /**
         * Holds one ProductSnInfo per serial entry. Nothing here keeps its size equal to
         * productCount, so productCount "3" with two entries is held as is.
         */
        private List<ProductSnInfo> productSnDtoList;

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public String getProductCount() {
            return productCount;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public List<ProductSnInfo> getProductSnDtoList() {
            return productSnDtoList;
        }

        public void setProductSnDtoList(List<ProductSnInfo> productSnDtoList) {
            this.productSnDtoList = productSnDtoList;
        }
    }

    /**
     * Wraps a single serial string in its own object, so each entry in productSnDtoList is read
     * through getProductSn.
     */
    public static class ProductSnInfo {
        private String productSn;

        public String getProductSn() {
            return productSn;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn;
        }
    }
}
