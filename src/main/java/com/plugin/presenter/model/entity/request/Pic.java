/*
 * A plain uri/url holder without BaseReqBean fields. HintsResBean's picList uses HintsResBean's
 * own nested Pic, not this class.
 */
package com.plugin.presenter.model.entity.request;

/**
 * 待上传图片
 */
public class Pic {

    private String uri; // 图片分组uri
    private String url; // 本地文件路径

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
