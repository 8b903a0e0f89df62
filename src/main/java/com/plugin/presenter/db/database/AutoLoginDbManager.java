package com.plugin.presenter.db.database;

/**
 * 描述：自动登录表
 */
public class AutoLoginDbManager {
}
