/*
 * Unchecked exception carrying a server return code and message; passing the message to super
 * makes getMessage return the same text as getErrorMessage.
 */
package com.plugin.presenter.model.entity;

/**
 * 服务端返回非成功码时抛出
 */
public class ResultException extends RuntimeException {
    private String returnCode;
    private String errorMessage;

    public ResultException(String returnCode, String errorMessage) {
        super(errorMessage);
        this.returnCode = returnCode;
        this.errorMessage = errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
