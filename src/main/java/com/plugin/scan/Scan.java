package com.plugin.scan;

import android.app.Activity;
import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

/**
 * 扫码：打开设备的条码扫描器，扫描结果回传给JS
 */
public class Scan {
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    private static CallbackContext callbackContext;

    public static void registCallback(CallbackContext callback) {
        callbackContext = callback;
    }

    public static void unRegistCallback() {
        callbackContext = null;
    }

    public static void startScan(Activity activity) {
        activity.startActivity(new Intent(ACTION_SCAN));
    }

    public static void setResult(String result) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, result);
            // 保持回调，等待下一次扫描
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }
}
