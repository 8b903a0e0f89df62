/*
 * Wraps an AlertDialog.Builder in chained setters that take string resource ids. show() builds and
 * shows the dialog and keeps it, so that dismiss() and isShow() can reach it later. Setters must
 * be called before show(): calling them afterwards changes only the builder, not the dialog on
 * screen.
 */
package com.plugin.presenter.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * 对话框：链式设置标题、内容、视图和按钮
 */
public class MaterialDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public MaterialDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public MaterialDialog setTitle(int resId) {
        builder.setTitle(resId);
        return this;
    }

    public MaterialDialog setMessage(int resId) {
        builder.setMessage(resId);
        return this;
    }

    public MaterialDialog setView(View view) {
        builder.setView(view);
        return this;
    }

    public MaterialDialog setPositiveButton(int resId, View.OnClickListener listener) {
        // The View.OnClickListener receives null as its View, because the dialog click gives no
        // View. Listeners must not use that argument.
        builder.setPositiveButton(resId, (d, which) -> listener.onClick(null));
        return this;
    }

    public MaterialDialog setNegativeButton(int resId, View.OnClickListener listener) {
        builder.setNegativeButton(resId, (d, which) -> listener.onClick(null));
        return this;
    }

    public void show() {
        // Each call builds a new dialog and replaces the stored one. After a second show(),
        // dismiss() can no longer reach the first dialog.
        dialog = builder.show();
    }

    public void dismiss() {
        // The null check makes dismiss() before any show() a no-op.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        // False before the first show() and after the stored dialog is dismissed.
        return dialog != null && dialog.isShowing();
    }
}
