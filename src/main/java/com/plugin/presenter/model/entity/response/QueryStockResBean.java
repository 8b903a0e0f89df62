/*
 * Groups stock by product model. Each StockRspDto pairs a model with a list of ProductStockDto
 * entries, one per serial with its status, order type, price and creation time, all as text.
 * totalSize sits beside the top list and is not derived from it.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 查询业务员库存
 * originalPrice is a decimal String.
 */
public class QueryStockResBean extends BaseResBean {
    private int totalSize;
    /**
     * Null until set, and the getter returns the same list object. Each level, stockList and every
     * productInfoList, needs its own null check.
     */
    private List<StockRspDto> stockList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<StockRspDto> getStockList() {
        return stockList;
    }

    public void setStockList(List<StockRspDto> stockList) {
        this.stockList = stockList;
    }

    public static class StockRspDto {
        private String productModel;
        private List<ProductStockDto> productInfoList;

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public List<ProductStockDto> getProductInfoList() {
            return productInfoList;
        }

        public void setProductInfoList(List<ProductStockDto> productInfoList) {
            this.productInfoList = productInfoList;
        }
    }

    /**
     * Declared directly in the outer class, not inside StockRspDto, so other code writes it as
     * QueryStockResBean.ProductStockDto.
     */
    public static class ProductStockDto {
        private String productSn;
        /**
         * Held as raw text with no enum here. Call equals on a constant so a null value gives
         * false rather than NullPointerException.
         */
        private String snStatus;
        private String orderType;
        private String originalPrice;
        private String createTime;

        public String getProductSn() {
            return productSn;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn;
        }

        public String getSnStatus() {
            return snStatus;
        }

        public void setSnStatus(String snStatus) {
            this.snStatus = snStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
