/*
 * Callback that receives a query's result as an untyped Object.
 */
package com.plugin.presenter.monitor;

/**
 * QueryDataListen
 */

public interface QueryDataListen {
    void onFinished(Object result);

}
