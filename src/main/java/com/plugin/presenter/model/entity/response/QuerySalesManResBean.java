/*
 * Holds a list of salesman records. Each ListBean is a flat set of nine text fields read and
 * written through get/set pairs with no checks.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 查询业务员
 * balance and smallChange are decimal Strings.
 */
public class QuerySalesManResBean extends BaseResBean {
    /**
     * Null until setList is called, and getList returns this same list, not a copy. Iterate only
     * after a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested and named ListBean like the record class in QueryAgentPartnerResBean, but its
     * fields differ: it has smallChange and lacks sex, homeAddr and status. Refer to it through
     * the outer class name to keep the two apart.
     */
    public static class ListBean {
        private String salesmanId;
        private String account;
        private String name;
        private String tel;
        private String email;
        private String type;
        private String businessPlace;
        /**
         * Both amounts are text and are never combined here, so adding them needs parsing: new
         * BigDecimal("10.00").add(new BigDecimal("0.50")) gives 10.50.
         */
        private String balance;
        private String smallChange;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBusinessPlace() {
            return businessPlace;
        }

        public void setBusinessPlace(String businessPlace) {
            this.businessPlace = businessPlace;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getSmallChange() {
            return smallChange;
        }

        public void setSmallChange(String smallChange) {
            this.smallChange = smallChange;
        }
    }
}
