/*
 * Queries packages for a product by its model, SN and bank, plus the account and token from
 * BaseReqBean.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 查询套餐请求参数
 *
 */
public class QueryPackageReqBean extends BaseReqBean {

    /**
     * The three adjacent string arguments snModel, sn and bank are stored in that order with no
     * checks.
     */
    public QueryPackageReqBean(String salesAccount, String token, String snModel, String sn, String bank) {
        super(salesAccount, token);
        this.snModel = snModel;
        this.sn = sn;
        this.bank = bank;
    }

    private String snModel; // 产品型号
    private String sn; // sn码
    private String bank; // 银行

    public String getSnModel() {
        return snModel;
    }

    public void setSnModel(String snModel) {
        this.snModel = snModel;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    @Override
    public String toString() {
        // Prints snModel, sn and bank but not the inherited account or token.
        return "QueryPackageReqBean{" +
                "snModel='" + snModel + '\'' +
                ", sn='" + sn + '\'' +
                ", bank='" + bank + '\'' +
                '}';
    }
}
