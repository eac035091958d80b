/*
 * Turns an update-check result code in msg.what into user feedback: -1 means no network, 0 opens a
 * dialog offering the new version, 1 means already up to date, and 2 means a download is already
 * running. Any other code does nothing. DownloadStatusCheckThread posts 2 or the service's
 * isNewVersion() value.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.example.mtw.util.ToastManager;

/**
 * 版本检查 Handler
 */
class UpdateCheckHandler extends Handler {
    /**
     * Package-visible so UpdateConfirmDialogClickListener can reach the activity.
     */
    final SettingActivity settingActivity;

    UpdateCheckHandler(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case -1:
                ToastManager.showToast("当前网络不可用哦！");
                break;
            case 0:
                // The cancel button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(settingActivity).setTitle("提示")
                        .setMessage("发现新的版本可更新")
                        .setPositiveButton("确定", new UpdateConfirmDialogClickListener(this))
                        .setNegativeButton("取消", null).create().show();
                break;
            case 1:
                ToastManager.showToast("当前已经是最新版本！");
                break;
            case 2:
                ToastManager.showToast("最新版本正在下载！");
                break;
        }
    }
}
