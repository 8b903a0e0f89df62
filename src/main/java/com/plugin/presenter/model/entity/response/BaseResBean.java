package com.plugin.presenter.model.entity.response;

/**
 * Common reply fields. returnCode "0" means success; any other code comes with errorMessage.
 */
public class BaseResBean {
    private String returnCode;
    private String errorMessage;

    public BaseResBean() {
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
