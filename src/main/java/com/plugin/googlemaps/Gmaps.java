package com.plugin.googlemaps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * 地图选点：打开设备的地图应用，选中的位置回传给JS
 */
public class Gmaps {
    private static CallbackContext callbackContext;

    public static void registCallback(CallbackContext callback) {
        callbackContext = callback;
    }

    public static void startMaps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")));
    }

    public static void setResult(JSONObject result) {
        if (callbackContext != null) {
            callbackContext.success(result);
        }
    }
}
