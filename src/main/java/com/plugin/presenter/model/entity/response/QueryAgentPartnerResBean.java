/*
 * Wraps a list of agent partner records. The outer class only holds the list, and each ListBean
 * carries one record's text fields through get/set pairs with no validation.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 查询代理合伙人
 * balance is a decimal String.
 */
public class QueryAgentPartnerResBean extends BaseResBean {
    /**
     * Null until setList is called. The getter returns this same list object rather than a copy,
     * so changes a caller makes to it are seen through the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so records can be created on their own without an outer instance. It shares
     * the name ListBean with the nested class in QuerySalesManResBean, so code using both must
     * qualify it with the outer class name.
     */
    public static class ListBean {
        private String salesmanId;
        private String account;
        private String name;
        private String type;
        private String sex;
        private String tel;
        private String email;
        private String homeAddr;
        private String businessPlace;
        private String status;
        /**
         * Kept as text and never parsed here, so an empty or non-numeric value passes through to
         * callers unchanged.
         */
        private String balance;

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

        public String getHomeAddr() {
            return homeAddr;
        }

        public void setHomeAddr(String homeAddr) {
            this.homeAddr = homeAddr;
        }

        public String getBusinessPlace() {
            return businessPlace;
        }

        public void setBusinessPlace(String businessPlace) {
            this.businessPlace = businessPlace;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
