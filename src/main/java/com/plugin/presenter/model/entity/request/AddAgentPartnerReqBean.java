/*
 * Holds the fields for adding an authorised dealer, on top of the sales account and token that
 * BaseReqBean receives through the constructor. Every scalar is a String, including status, type
 * and sex, and certificate photos travel as a nested list of CertPhotoReqBean objects. Under
 * Gson's default reflective serialization each field name becomes a JSON key, so renaming a field
 * changes what is sent.
 */
package com.plugin.presenter.model.entity.request;

import java.util.List;

/**
 * 新增授权经销商请求参数
 */
public class AddAgentPartnerReqBean extends BaseReqBean {

    /**
     * The only constructor, so no instance exists without a sales account and token handed to
     * BaseReqBean; all other fields start null until set.
     */
    public AddAgentPartnerReqBean(String salesAccount, String token) {
        super(salesAccount, token);
    }

    private String salesmanId; // 销售员id
    private String account; // 经销商登录账号
    private String password; // 登录密码(MD5)
    /**
     * status and type are plain strings; this class does not check them against any set of allowed
     * values.
     */
    private String status; // 状态
    private String name; // 名称
    private String type; // 类型
    private String sex; // 性别
    private String homeAddr; // 地址
    private String refereeMobile; // 推荐人手机号
    private String emergencyMobile; // 紧急联系人手机号
    private String certType; // 证件类型
    private String remark; // 备注
    private String tel; // 电话
    private String email; // 邮箱
    private String longitude; // 经度
    private String latitude; // 纬度
    private String businessPlace; // 经营场所
    /**
     * Null until set; under Gson's default settings a null field is left out of the JSON rather
     * than sent as null, so an unset list sends no key at all.
     */
    private List<CertPhotoReqBean> certPhotoList; // 证件照片

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getBusinessPlace() {
        return businessPlace;
    }

    public void setBusinessPlace(String businessPlace) {
        this.businessPlace = businessPlace;
    }

    public List<CertPhotoReqBean> getCertPhotoList() {
        return certPhotoList;
    }

    public void setCertPhotoList(List<CertPhotoReqBean> certPhotoList) {
        // Keeps the caller's list reference itself, so changes made to that list afterwards still
        // show up when the bean is serialized.
        this.certPhotoList = certPhotoList;
    }
}
