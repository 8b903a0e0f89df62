/*
 * Holds data dictionary entries as a flat list, where each DictInfo pairs a type and a code with a
 * name, all as text.
 */
package com.plugin.presenter.model.entity.response;

import java.util.List;

/**
 * 查询数据字典
 */
public class QueryDictResBean extends BaseResBean {
    /**
     * Entries with different dictType values can sit in one list. Nothing here groups, sorts or
     * removes duplicates, so callers filter by dictType themselves.
     */
    private List<DictInfo> dictList;

    public List<DictInfo> getDictList() {
        return dictList;
    }

    public void setDictList(List<DictInfo> dictList) {
        this.dictList = dictList;
    }

    public static class DictInfo {
        private String dictType;
        private String dictCode;
        private String dictName;

        public String getDictType() {
            return dictType;
        }

        public void setDictType(String dictType) {
            this.dictType = dictType;
        }

        public String getDictCode() {
            return dictCode;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }
    }
}
