/*
 * Looks up a user by userMobile; it declares no constructor, so all fields start null until set.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 根据手机号查询用户
 *
 */
public class QueryUserByMobileReqBean extends BaseReqBean {

    private String userMobile;

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
