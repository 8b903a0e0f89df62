/*
 * Holds a commission summary as seven String fields with plain getters and setters and a toString
 * that quotes each value. Nothing here parses the numbers or checks that totalNum relates to the
 * separate counts.
 */
package com.plugin.presenter.model.entity.response;

public class QueryCommissionResBean extends BaseResBean{
    /**
     * Like every field here this is a String, so a caller must parse it before adding or
     * comparing, and must handle null if it was never set.
     */
    private String reSalesNum;
        private String downNum; //  需要下发的数量
        /**
         * Has no comment of its own; it is stored and returned unchanged like the counts around
         * it.
         */
        private String replaceUsersNum;
        private String salesSubNum; // SIM Agent份数数量
        private String totalNum; //   总数量
        private String monTotalNum; // 总产生费用（RWF）
        private String packageSubNum; // 套餐份数


    public String getReSalesNum() {
        return reSalesNum;
    }

    public void setReSalesNum(String reSalesNum) {
        this.reSalesNum = reSalesNum;
    }

    public String getDownNum() {
        return downNum;
    }

    public void setDownNum(String downNum) {
        this.downNum = downNum;
    }

    public String getReplaceUsersNum() {
        return replaceUsersNum;
    }

    public void setReplaceUsersNum(String replaceUsersNum) {
        this.replaceUsersNum = replaceUsersNum;
    }

    public String getSalesSubNum() {
        return salesSubNum;
    }

    public void setSalesSubNum(String salesSubNum) {
        this.salesSubNum = salesSubNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getMonTotalNum() {
        return monTotalNum;
    }

    public void setMonTotalNum(String monTotalNum) {
        this.monTotalNum = monTotalNum;
    }

    public String getPackageSubNum() {
        return packageSubNum;
    }

    public void setPackageSubNum(String packageSubNum) {
        this.packageSubNum = packageSubNum;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so a field that was never set prints as 'null'
        // with the quotes around it.
        return "QueryCommissionResBean{" +
                "reSalesNum='" + reSalesNum + '\'' +
                ", downNum='" + downNum + '\'' +
                ", replaceUsersNum='" + replaceUsersNum + '\'' +
                ", salesSubNum='" + salesSubNum + '\'' +
                ", totalNum='" + totalNum + '\'' +
                ", monTotalNum='" + monTotalNum + '\'' +
                ", packageSubNum='" + packageSubNum + '\'' +
                '}';
    }
}
