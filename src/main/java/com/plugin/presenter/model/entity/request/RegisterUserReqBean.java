/*
 * Holds only a mobile number and does not extend BaseReqBean, so an instance carries no account or
 * token of its own.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 注册用户请求参数（批量注册的回复也用它列出失败的用户）
 */
public class RegisterUserReqBean {

    private String mobile; // 用户手机号

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
