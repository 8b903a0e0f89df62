/*
 * Shows a simple titled message box with an OK button that dismisses it. The three-argument form
 * appears only when Config.isDialogDebug() is true, while the four-argument form shows it every
 * time.
 */
package com.plugin.presenter.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.plugin.Config;

/**
 * 自定义对话框
 */
public class MyDialog {

    private MyDialog() {
    }

    public static void showDialog(Context context, String title, String msg) {
        if (Config.isDialogDebug()){
            new AlertDialog.Builder(context).setTitle(title).setMessage(msg).
                    setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create().show();
        }
    }
    public static void showDialog(Context context, String title, String msg,boolean status) {
            new AlertDialog.Builder(context).setTitle(title).setMessage(msg).
                    setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create().show();
    }
}
