/*
 * Holds shared settings in static fields (three service base URLs, two debug flags and three page
 * sizes kept as strings), with plain getters and setters that read or write those fields directly,
 * so a value set anywhere is what every later caller sees, plus a helper that formats an error for
 * the JS side.
 */
package com.plugin;

/**
 * 全局配置：服务地址、调试开关、分页大小
 */
public class Config {
    // 默认地址指向本机（替身服务器的端口）
    private static String aaaUrl = "http://127.0.0.1:18080/";
    /**
     * Unlike aaaUrl this default has no trailing slash, so a caller appending a path must add one;
     * loggerUrl is this same address plus /logger.
     */
    private static String csosdUrl = "http://127.0.0.1:18080";
    private static String loggerUrl = "http://127.0.0.1:18080/logger";

    /**
     * Both debug flags start as false and change only through their setters.
     */
    private static boolean logcatDebug = false;
    private static boolean dialogDebug = false;

    /**
     * Each size defaults to the string "100"; the setters accept any string and do not check that
     * it is a number.
     */
    private static String userDataMaxSize = "100";
    private static String userOrderDataMaxSize = "100";
    private static String replenishDataMaxSize = "100";

    public static String getAaaUrl() {
        return aaaUrl;
    }

    public static void setAaaUrl(String url) {
        aaaUrl = url;
    }

    public static String getCsosdUrl() {
        return csosdUrl;
    }

    public static void setCsosdUrl(String url) {
        csosdUrl = url;
    }

    public static String getLoggerUrl() {
        return loggerUrl;
    }

    public static void setLoggerUrl(String url) {
        loggerUrl = url;
    }

    public static boolean isLogcatDebug() {
        return logcatDebug;
    }

    public static void setLogcatDebug(boolean debug) {
        logcatDebug = debug;
    }

    public static boolean isDialogDebug() {
        return dialogDebug;
    }

    public static void setDialogDebug(boolean debug) {
        dialogDebug = debug;
    }

    public static String getUserDataMaxSize() {
        return userDataMaxSize;
    }

    public static void setUserDataMaxSize(String size) {
        userDataMaxSize = size;
    }

    public static String getUserOrderDataMaxSize() {
        return userOrderDataMaxSize;
    }

    public static void setUserOrderDataMaxSize(String size) {
        userOrderDataMaxSize = size;
    }

    public static String getReplenishDataMaxSize() {
        return replenishDataMaxSize;
    }

    public static void setReplenishDataMaxSize(String size) {
        replenishDataMaxSize = size;
    }

    /**
     * 返回给JS的错误信息：错误码和异常信息
     */
    public static String getErrorMsg(NativeError error, Throwable e) {
        // Joins the error code and the throwable's message with a colon, e.g. NETWORK_ERROR with
        // message "timeout" gives "1001:timeout"; a throwable with no message gives "1001:null",
        // and a null error or e throws NullPointerException.
        return error.getCode() + ":" + e.getMessage();
    }
}
