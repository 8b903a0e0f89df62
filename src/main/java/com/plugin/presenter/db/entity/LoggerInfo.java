/*
 * Holds only a nullable Long id, set by the constructor or the setter and read back as given.
 */
package com.plugin.presenter.db.entity;

/**
 * 日志信息
 */
public class LoggerInfo {
    private Long id;

    public LoggerInfo(Long id) {
        this.id = id;
    }

    public LoggerInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
