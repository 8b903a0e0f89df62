/*
 * Holds a response payload as two strings, data and isFromCache, which are set and read through
 * plain accessors with no parsing or checks.
 */
package com.plugin.presenter.model.entity;

/**
 * 加密数据JsonBean
 *
 */
public class EncryptJsonBean {

    private String data;
    private String isFromCache;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIsFromCache() {
        return isFromCache;
    }

    public void setIsFromCache(String isFromCache) {
        this.isFromCache = isFromCache;
    }
}
