/*
 * Holds a commission history result as an int total next to a list of ComissionHistoryInfo
 * entries. Each entry is a flat record of String fields reached through plain getters and setters.
 * Neither class checks its values or keeps the total in step with the list size. The beans only
 * store what callers set and hand the same references back, and toString prints both outer fields,
 * with the list shown through its own toString.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

public class QueryCommissionHistoryResBean extends BaseResBean{
    /**
     * Kept apart from the list; nothing here ties it to commHistoryInfoList.size(), so the two can
     * disagree and callers must not assume they match.
     */
    private int totalSize;
    /**
     * Null until set; the getter returns this same list object, so changes made through it alter
     * the bean's contents.
     */
    private List<ComissionHistoryInfo> commHistoryInfoList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<ComissionHistoryInfo> getCommHistoryInfoList() {
        return commHistoryInfoList;
    }

    public void setCommHistoryInfoList(List<ComissionHistoryInfo> commHistoryInfoList) {
        this.commHistoryInfoList = commHistoryInfoList;
    }

    @Override
    public String toString() {
        // The list part uses the list's own toString, and ComissionHistoryInfo declares no
        // toString, so each entry prints in Object's default class-name-and-hash form rather than
        // as its field values.
        return "QueryCommissionHistoryResBean{" +
                "totalSize=" + totalSize +
                ", commHistoryInfoList=" + commHistoryInfoList +
                '}';
    }

    /**
     * Every field is a String, including counts, amounts and times, so any arithmetic or date
     * handling must parse the value first and deal with null or non-numeric text. Fields come in
     * groups that share a prefix: replaceUsers, down, packageSub and salesSub each have Num, Mon
     * and GetMon; reSales has only Num and Mon; subSalesGetMon stands alone; and totalOrderNum,
     * totalMon and totalGetMon sit beside them.
     */
    public static class ComissionHistoryInfo {
        private String id;
        /**
         * The time fields here and below (updateTime, settleTime, endTime, startTime, createTime)
         * store text exactly as given; no format is checked, and nothing checks that startTime
         * comes before endTime.
         */
        private String updateTime;
        private String salesId;
        private String settleTime;
        /**
         * Kept as raw text; this class defines no allowed status values, so any meaning comes from
         * comparing the string.
         */
        private String status;
        private String endTime;
        private String startTime;
        private String createTime;
        private String replaceUsersNum;
        private String replaceUsersMon;
        private String reSalesNum;
        private String reSalesMon;
        private String downNum;
        private String downMon;
        private String salesSubNum;
        private String salesSubMon;
        private String packageSubNum;
        private String packageSubMon;
        /**
         * No code here derives the totals from the per-group fields, so totalOrderNum, totalMon
         * and totalGetMon hold exactly what was set and need not equal any sum of the parts.
         */
        private String totalOrderNum;
        private String totalMon;
        private String totalGetMon;
        private String replaceUsersGetMon;
        private String downGetMon;
        private String packageSubGetMon;
        private String salesSubGetMon;
        /**
         * Plain text like the rest; nothing limits what it may hold.
         */
        private String operator;
        /**
         * Unlike the other groups, it has no matching Num or Mon field, and its accessors sit near
         * the top of the list rather than beside the matching declarations.
         */
        private String subSalesGetMon;


        /**
         * The accessors follow no field order; each one only reads or replaces its own field with
         * no checks, so null is accepted and returned as is.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getReplaceUsersMon() {
            return replaceUsersMon;
        }

        public void setReplaceUsersMon(String replaceUsersMon) {
            this.replaceUsersMon = replaceUsersMon;
        }

        public String getDownGetMon() {
            return downGetMon;
        }

        public void setDownGetMon(String downGetMon) {
            this.downGetMon = downGetMon;
        }

        public String getSubSalesGetMon() {
            return subSalesGetMon;
        }

        public void setSubSalesGetMon(String subSalesGetMon) {
            this.subSalesGetMon = subSalesGetMon;
        }

        public String getDownMon() {
            return downMon;
        }

        public void setDownMon(String downMon) {
            this.downMon = downMon;
        }

        public String getReplaceUsersGetMon() {
            return replaceUsersGetMon;
        }

        public void setReplaceUsersGetMon(String replaceUsersGetMon) {
            this.replaceUsersGetMon = replaceUsersGetMon;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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

        public String getSalesId() {
            return salesId;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getReplaceUsersNum() {
            return replaceUsersNum;
        }

        public void setReplaceUsersNum(String replaceUsersNum) {
            this.replaceUsersNum = replaceUsersNum;
        }

        public String getTotalMon() {
            return totalMon;
        }

        public void setTotalMon(String totalMon) {
            this.totalMon = totalMon;
        }

        public String getSalesSubMon() {
            return salesSubMon;
        }

        public void setSalesSubMon(String salesSubMon) {
            this.salesSubMon = salesSubMon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSalesSubGetMon() {
            return salesSubGetMon;
        }

        public void setSalesSubGetMon(String salesSubGetMon) {
            this.salesSubGetMon = salesSubGetMon;
        }

        public String getTotalGetMon() {
            return totalGetMon;
        }

        public void setTotalGetMon(String totalGetMon) {
            this.totalGetMon = totalGetMon;
        }

        public String getTotalOrderNum() {
            return totalOrderNum;
        }

        public void setTotalOrderNum(String totalOrderNum) {
            this.totalOrderNum = totalOrderNum;
        }

        public String getReSalesMon() {
            return reSalesMon;
        }

        public void setReSalesMon(String reSalesMon) {
            this.reSalesMon = reSalesMon;
        }

        public String getSalesSubNum() {
            return salesSubNum;
        }

        public void setSalesSubNum(String salesSubNum) {
            this.salesSubNum = salesSubNum;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getPackageSubGetMon() {
            return packageSubGetMon;
        }

        public void setPackageSubGetMon(String packageSubGetMon) {
            this.packageSubGetMon = packageSubGetMon;
        }

        public String getPackageSubMon() {
            return packageSubMon;
        }

        public void setPackageSubMon(String packageSubMon) {
            this.packageSubMon = packageSubMon;
        }

        public String getPackageSubNum() {
            return packageSubNum;
        }

        public void setPackageSubNum(String packageSubNum) {
            this.packageSubNum = packageSubNum;
        }
    }
}
