/*
 * When the user accepts the update dialog, this starts the download and begins listening for
 * progress. It does so only when write access to external storage needs no request, meaning
 * needPermission with request code 1 returns false.
 */
package com.example.mtw.activity;

import android.Manifest;
import android.content.DialogInterface;

import com.example.mtw.MyApplication;
import com.example.mtw.util.permission.PermissionHelper;

/**
 * 更新确认对话框点击监听器
 */
class UpdateConfirmDialogClickListener implements DialogInterface.OnClickListener {
    private final UpdateCheckHandler updateHandler;

    UpdateConfirmDialogClickListener(UpdateCheckHandler handler) {
        this.updateHandler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!PermissionHelper.needPermission(updateHandler.settingActivity, 1,

                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // listenProgress is called whatever start() returns.
            MyApplication.getDownloadService().start();
            updateHandler.settingActivity.listenProgress();
        }
    }
}
