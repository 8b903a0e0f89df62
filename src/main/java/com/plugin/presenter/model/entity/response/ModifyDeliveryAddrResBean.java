/*
 * Declares no members of its own; all it carries comes from BaseResBean.
 */
package com.plugin.presenter.model.entity.response;

public class ModifyDeliveryAddrResBean extends BaseResBean{
}
