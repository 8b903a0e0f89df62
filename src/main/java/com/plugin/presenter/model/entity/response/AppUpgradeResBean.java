/*
 * Upgrade-check reply. On top of BaseResBean's status fields, it holds a total and a list of
 * ListBean entries, each giving a version, a force value and a uri. Nothing here sorts the list or
 * picks an entry.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * APP 升级
 * total and force are integer Strings; version has the form "1.2.3".
 */
public class AppUpgradeResBean extends BaseResBean {
    /**
     * total is text and is not tied to the list: nothing makes it equal list.size(), and the list
     * may be null while total is set.
     */
    private String total;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so an entry can be created on its own without an enclosing AppUpgradeResBean.
     */
    public static class ListBean {
        /**
         * Nothing here parses the version, and comparing versions as plain Strings would put
         * "1.10" before "1.9".
         */
        private String version;
        /**
         * force is a String, not a boolean, and is returned exactly as set.
         */
        private String force;
        private String uri;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getForce() {
            return force;
        }

        public void setForce(String force) {
            this.force = force;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
