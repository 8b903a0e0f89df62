/*
 * Carries a list of users to register in one call, each as a RegisterUserInfo. Its user fields
 * line up with the t_user_wait columns from salesAccount through latitude, leaving out id,
 * submitStatus, returnCode, errorMessage and createTime. Under Gson's default reflective
 * serialization each field name becomes a JSON key.
 */
package com.plugin.presenter.model.entity.request;

import java.util.List;

/**
 * 批量注册用户请求参数
 */
public class BatchRegisterUserReqBean extends BaseReqBean {

    /**
     * No constructor is declared, so BaseReqBean's no-argument constructor runs and nothing here
     * passes in a sales account or token; instead each user in this list carries its own
     * salesAccount. The list reference is stored as given, not copied.
     */
    private List<RegisterUserInfo> userRegisterReqList; // 待注册用户

    public List<RegisterUserInfo> getUserRegisterReqList() {
        return userRegisterReqList;
    }

    public void setUserRegisterReqList(List<RegisterUserInfo> userRegisterReqList) {
        this.userRegisterReqList = userRegisterReqList;
    }

    /**
     * 一个待注册用户
     */
    public static class RegisterUserInfo {
        /**
         * Held per user, so nothing in the class requires all entries of one request to share a
         * sales account; BatchUserOrderInfo has no such field.
         */
        private String salesAccount; // 销售人员账号
        private String name;
        private String sex;
        private String mobile; // 用户手机号
        private String region;
        private String homeAddr;
        private String refereeMobile;
        private String emergencyMobile;
        private String certType;
        private String certUrl;
        private String remark;
        /**
         * Latitude and longitude are text, like the matching t_user_wait columns, so coordinates
         * are sent exactly as the string they were set with.
         */
        private String latitude;
        private String longitude;

        public String getSalesAccount() {
            return salesAccount;
        }

        public void setSalesAccount(String salesAccount) {
            this.salesAccount = salesAccount;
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
    }
}
