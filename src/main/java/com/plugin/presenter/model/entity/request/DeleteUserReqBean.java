/*
 * Delete-user request: BaseReqBean's fields plus a mobile number, which stays null until setMobile
 * runs.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 删除终端用户请求参数
 */
public class DeleteUserReqBean extends BaseReqBean {

    private String mobile; // 用户手机号

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
