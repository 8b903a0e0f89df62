/*
 * Holds one operation log record as plain mutable fields; LoggerReporter fills it through the
 * constructor and hands it to Gson, which by default names JSON keys after the fields, so these
 * snake_case names are the keys sent.
 */
package com.plugin.logger;

public class LoggerBodyBean {
    /**
     * Each field has a plain getter and setter below; nothing keeps the fields consistent with one
     * another.
     */
    private String client_name;
    private String client_ver;
    private String client_ip;
    private String user_id;
    private String oper_realname;
    private String oper_type;
    private String oper_features;
    private String oper_result;
    /**
     * Kept as preformatted text and written to JSON unchanged, not as a date type.
     */
    private String oper_datetime;
    /**
     * A primitive long, so unlike the String fields it always appears in the JSON; the reporter
     * passes 500.
     */
    private long use_time;
    private String msg;

    /**
     * Arguments are stored as given, with no checks; Gson by default leaves null fields out, so
     * the reporter's null user_id, oper_realname and msg produce no such keys.
     */
    public LoggerBodyBean(String client_name, String client_ver, String client_ip, String user_id, String oper_realname, String oper_type, String oper_features, String oper_result, String oper_datetime, long use_time, String msg) {
        this.client_name = client_name;
        this.client_ver = client_ver;
        this.client_ip = client_ip;
        this.user_id = user_id;
        this.oper_realname = oper_realname;
        this.oper_type = oper_type;
        this.oper_features = oper_features;
        this.oper_result = oper_result;
        this.oper_datetime = oper_datetime;
        this.use_time = use_time;
        this.msg = msg;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_ver() {
        return client_ver;
    }

    public void setClient_ver(String client_ver) {
        this.client_ver = client_ver;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOper_realname() {
        return oper_realname;
    }

    public void setOper_realname(String oper_realname) {
        this.oper_realname = oper_realname;
    }

    public String getOper_type() {
        return oper_type;
    }

    public void setOper_type(String oper_type) {
        this.oper_type = oper_type;
    }

    public String getOper_features() {
        return oper_features;
    }

    public void setOper_features(String oper_features) {
        this.oper_features = oper_features;
    }

    public String getOper_result() {
        return oper_result;
    }

    public void setOper_result(String oper_result) {
        this.oper_result = oper_result;
    }

    public String getOper_datetime() {
        return oper_datetime;
    }

    public void setOper_datetime(String oper_datetime) {
        this.oper_datetime = oper_datetime;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
