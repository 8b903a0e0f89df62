package com.plugin.presenter.model.entity.response;

/**
  *同步缴费信息
  * */
public class SyncPayInfoResBean {
}
