/*
 * Reply holding three kinds of pending items, each as a list of its own nested type: users,
 * pictures and orders, with a String label kept beside each list. Besides the reply-wide
 * returnCode and errorMessage from BaseResBean, User, Pic and OrderInfo each carry their own
 * returnCode and errorMessage, so a status can be held per entry. Order has no status of its own
 * and instead owns a list of OrderInfo entries that do. All four nested classes are static, and
 * apart from Order's orderInfoList every nested field is a String that stays null until set.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 本地待处理消息
 * Built by the plug-in from the local waiting tables; user, pic and order hold the
 * labels of the three lists.
 */
public class HintsResBean extends BaseResBean {
    /**
     * These three Strings are independent of userList, picList and orderList. Setting a list does
     * not change them, and a non-null label can sit beside a null list.
     */
    private String user;
    private String pic;
    private String order;
    /**
     * Inside HintsResBean the member types User, Pic and Order take precedence over same-named
     * classes elsewhere, so picList holds HintsResBean.Pic and not the request package's Pic.
     */
    private List<User> userList;
    private List<Pic> picList;
    private List<Order> orderList;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself, not a copy, as the picList and orderList getters also do, so
     * adding to the returned list changes this reply.
     */
    public List<User> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public List<Pic> getPicList() {
        return picList;
    }

    public void setPicList(List<Pic> picList) {
        this.picList = picList;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    /**
     * A user entry with the profile fields of ModifyUserReqBean minus userId, latitude and
     * longitude. It does not extend BaseResBean, so its returnCode and errorMessage are its own
     * and independent of the outer reply's.
     */
    public static class User {
        private String name;
        private String sex;
        /**
         * There is no id field, so entries can only be told apart by their contents, such as
         * mobile; nothing here stops two entries sharing one.
         */
        private String mobile;
        private String region;
        private String homeAddr;
        private String refereeMobile;
        private String emergencyMobile;
        private String certType;
        private String certUrl;
        private String remark;
        /**
         * Status for this one user. A reply can hold users whose codes differ from each other and
         * from the reply's own returnCode.
         */
        private String returnCode;
        private String errorMessage;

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Has the same uri and url as the request package's Pic, plus a per-entry returnCode and
     * errorMessage. The two types are unrelated, so moving data between them means copying uri and
     * url one by one.
     */
    public static class Pic {
        private String uri;
        private String url;
        private String returnCode;
        private String errorMessage;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

    /**
     * One customer with their orders. The profile fields match User, with salesMobile and
     * contractUrl added, and the per-product details live in orderInfoList. Order has no
     * returnCode or errorMessage; status is kept per OrderInfo instead.
     */
    public static class Order {
        /**
         * salesMobile and mobile are separate fields; nothing here relates or checks them.
         */
        private String salesMobile;
        private String name;
        private String sex;
        private String mobile;
        private String region;
        private String homeAddr;
        private String refereeMobile;
        private String emergencyMobile;
        private String certType;
        private String certUrl;
        /**
         * contractUrl sits beside certUrl as a second location, and neither is required.
         */
        private String contractUrl;
        private String remark;
        /**
         * Null until set. An Order with an empty or null list holds no product lines, and the
         * getter returns the stored list itself.
         */
        private List<OrderInfo> orderInfoList;

        public String getSalesMobile() {
            return salesMobile;
        }

        public void setSalesMobile(String salesMobile) {
            this.salesMobile = salesMobile;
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

        public List<OrderInfo> getOrderInfoList() {
            return orderInfoList;
        }

        public void setOrderInfoList(List<OrderInfo> orderInfoList) {
            this.orderInfoList = orderInfoList;
        }
    }

    /**
     * One product line of an Order, with its own status. It refers to its order by the orderCode
     * text, not by an object link, so nothing here checks that the code matches anything.
     */
    public static class OrderInfo {
        private String orderCode;
        private String productModel;
        private String productSn;
        /**
         * policyCode and packageCode are independent Strings, and neither is required.
         */
        private String policyCode;
        private String packageCode;
        /**
         * packagePrice and discountPrice are separate and nothing derives one from the other: a
         * price of "100" and a discount of "80" are stored as they are, with no subtraction and no
         * check that the discount is lower.
         */
        private String packagePrice;
        private String discountPrice;
        /**
         * discountPkgId stands apart from packageCode; the class requires neither, and does not
         * check that they agree.
         */
        private String discountPkgId;
        /**
         * Per-line status: within one Order, one OrderInfo can carry a failure code while another
         * carries a different code, since each keeps its own pair.
         */
        private String returnCode;
        private String errorMessage;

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

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
