/*
 * Pairs a photo name with its location and does not extend BaseReqBean, so an instance carries no
 * account or token of its own.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 证件照片
 */
public class CertPhotoReqBean {

    /**
     * This is the only constructor, so there is no no-argument form; both values are stored as
     * given, null included.
     */
    public CertPhotoReqBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    private String name; // 照片名称
    private String url; // 照片地址

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
