/*
 * Read-only ip and address pair. With no setters and no constructor that takes values, the fields
 * can only be filled through reflection.
 */
package com.plugin.presenter.utils.Bean;

/**
 * 公网IP查询结果
 */
public class IpBean {
    private String ip;
    private String address;

    public String getIp() {
        return ip;
    }

    public String getAddress() {
        return address;
    }
}
