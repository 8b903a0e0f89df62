/*
 * Opens the device's SMS composer, pre-filled with a recipient and message text when a number was
 * given. The four-argument method stores the number and text in static fields. On API 23+ it then
 * either requests SEND_SMS with request code 50001 or goes straight to the one-argument method.
 * That method reads only the stored fields, so a later call to it reuses the last number and text.
 */
package com.plugin.sms;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class SmsSend {
    private static String phoneNumber;
    private static String smsMsg;

    public static void startSendSms(Context context, Activity activity, String phoneNumber,String smsMsg) {
        SmsSend.phoneNumber = phoneNumber;
        SmsSend.smsMsg = smsMsg;

        //android6.0以上动态申请应用权限
        if (Build.VERSION.SDK_INT >= 23) {
            int perSms = ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS);
            if (perSms != PackageManager.PERMISSION_GRANTED) {//判断发短信权限是否授予
                // When the permission is missing nothing is sent here; the outcome is delivered to
                // the activity's permission-result callback with code 50001.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.SEND_SMS}, 50001);
            } else {//已授予就直接发送
                startSendSms(context);
            }
        } else {//6.0以下，不需要动态申请权限
            startSendSms(context);
        }
    }

    public static void startSendSms(Context context) {
        Intent intent;
        // A null number opens the messaging app with no recipient, and smsMsg is not used in that
        // branch.
        if (null != phoneNumber) {
            Uri smsToUri = Uri.parse("smsto:" + phoneNumber);
            intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", smsMsg);
            context.startActivity(intent);
        } else {
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("vnd.android-dir/mms-sms");
            context.startActivity(intent);
        }
    }
    
}
