/*
 * Holds the addrIdList parameter for deleting delivery addresses, plus the inherited account and
 * token.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 删除收获地址请求参数
 *
 */
public class DeleteDeliveryAddrReqBean extends BaseReqBean {

    /**
     * addrIdList comes before salesAccount and token here, unlike the argument order of the other
     * beans.
     */
    public DeleteDeliveryAddrReqBean(String addrIdList, String salesAccount, String token) {
        super(salesAccount, token);
        this.addrIdList = addrIdList;
    }

    private String addrIdList;

    public String getAddrIdList() {
        return addrIdList;
    }

    public void setAddrIdList(String addrIdList) {
        this.addrIdList = addrIdList;
    }

    @Override
    public String toString() {
        return "DeleteDeliveryAddrReqBean{" +
                "addrIdList='" + addrIdList + '\'' +
                '}';
    }
}
