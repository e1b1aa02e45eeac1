/*
 * Holds a static helper that shows a permission dialog whose positive button opens the system
 * settings page of the calling app.
 */
package com.pelsavel.friendstochat.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Dialogs shared by the screens.
 */
public class CommonDialog {

    // 权限被拒绝后提示用户去设置页打开权限
    public static void showPermission(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("缺少必要权限,请在设置-应用-权限中开启后重试")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI is built from the app's own package name, so the
                        // settings screen opens on this app's details; the cancel button has no
                        // listener and only dismisses.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
