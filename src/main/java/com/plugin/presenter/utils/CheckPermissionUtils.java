/*
 * Reports which of two runtime permissions, external storage read and camera, the app has not been
 * granted, so a caller can request just those.
 */
package com.plugin.presenter.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class CheckPermissionUtils {

    private static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private CheckPermissionUtils() {
    }

    /**
     * Returns only the denied entries, in the order listed in permissions; when both are granted
     * the result is an empty array, never null.
     */
    public static String[] checkPermission(Context context) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // 判断是否授予相关权限
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(context, permission)) {
                deniedPermissions.add(permission);
            }
        }
        String[] result = new String[deniedPermissions.size()];
        return deniedPermissions.toArray(result);
    }
}
