package com.plugin.presenter.monitor;

/**
 * QueryDataListen
 */

public interface QueryDataListen {
    void isFinished(Object o);

}
