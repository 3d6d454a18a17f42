package com.rentetra.xinshidai.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * Tells the user that a permission was refused and which one.
 */
public class DialogToast {

    /**
     * @param permissionName what the refused permission is for, e.g. "定位"
     */
    public static void showTipsDialog(Activity activity, String permissionName) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前应用缺少" + permissionName + "权限，相关功能无法使用。请在 设置-应用-权限 中开启。")
                .setPositiveButton("确定", null)
                .show();
    }
}
