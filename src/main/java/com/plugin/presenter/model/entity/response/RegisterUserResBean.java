/*
 * Carries a list of RegisterUserReqBean objects inside a response; the getter and setter pass the
 * same list reference.
 */
package com.plugin.presenter.model.entity.response;

import com.plugin.presenter.model.entity.request.RegisterUserReqBean;

import java.util.List;

public class RegisterUserResBean extends BaseResBean{

    /**
     * The element type comes from the request package.
     */
    private List<RegisterUserReqBean> userRegisterReqList;

    public List<RegisterUserReqBean> getUserRegisterReqList() {
        return userRegisterReqList;
    }

    public void setUserRegisterReqList(List<RegisterUserReqBean> userRegisterReqList) {
        this.userRegisterReqList = userRegisterReqList;
    }
}
