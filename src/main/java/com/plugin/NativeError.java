/*
 * Fixed set of error kinds, each carrying the numeric string code that Config.getErrorMsg puts
 * before the colon.
 */
package com.plugin;

/**
 * 返回给JS的错误类型
 */
public enum NativeError {
    NETWORK_ERROR("1001"),
    PARSE_ERROR("1002"),
    SQL_ERROR("1003");

    private final String code;

    NativeError(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
