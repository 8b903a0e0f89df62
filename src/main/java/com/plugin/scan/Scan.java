/*
 * registCallback stores a JS callback statically, and unRegistCallback clears it. startScan
 * launches this activity; onCreate fires the scanner intent, and onActivityResult forwards
 * SCAN_RESULT through setResult. Each result is sent as OK with keep-callback set, so the same
 * callback can receive later scans. A missing scanner sends an error instead, and a cancelled or
 * failed scan sends nothing at all.
 */
package com.plugin.scan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

/**
 * 扫码页面：a stand-in for the scan screen. The camera is not rebuilt: the screen asks the device's
 * barcode scanner for one code, hands it to JS and closes.
 */
public class Scan extends Activity {
    /**
     * An implicit action: any installed app that answers it is launched, and if none does,
     * startActivityForResult throws ActivityNotFoundException.
     */
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    private static final int REQUEST_SCAN = 1;

    /**
     * Static, so the plug-in side and this activity share it. Only the most recently registered
     * callback receives results.
     */
    private static CallbackContext callbackContext;

    public static void registCallback(CallbackContext callback) {
        callbackContext = callback;
    }

    public static void unRegistCallback() {
        callbackContext = null;
    }

    /**
     * registCallback must run first, or the scan result is dropped without any error.
     */
    public static void startScan(Activity activity) {
        activity.startActivity(new Intent(activity, Scan.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivityForResult(new Intent(ACTION_SCAN), REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            // 设备上没有扫描器
            if (callbackContext != null) {
                callbackContext.error(e.getMessage());
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another result code or missing data sends nothing to JS, so that scan gets no
        // reply.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            setResult(data.getStringExtra("SCAN_RESULT"));
        }
        // Called in every case, so this screen with no layout never stays open after the scanner
        // returns.
        finish();
    }

    /**
     * Public and static, so other code can push a result to the same kept callback. With no
     * callback registered, the result is dropped.
     */
    public static void setResult(String result) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, result);
            // 保持回调，等待下一次扫描
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }
}
