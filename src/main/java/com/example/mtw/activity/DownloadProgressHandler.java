/*
 * Updates SettingActivity's download progress dialog from messages posted by
 * DownloadProgressPollThread, where arg1 carries the percentage.
 */
package com.example.mtw.activity;

import android.os.Handler;
import android.os.Message;

import com.example.mtw.MyApplication;

/**
 * 下载进度更新 Handler
 */
class DownloadProgressHandler extends Handler {
    private final SettingActivity settingActivity;

    DownloadProgressHandler(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // While the service is paused, the dialog is only marked paused and arg1 is ignored;
        // otherwise the pause mark is cleared and the bar is set to arg1.
        if (MyApplication.getDownloadService().isPaused()) {
            settingActivity.downPd.setPause(true);
        } else {
            settingActivity.downPd.setPause(false);
            settingActivity.downPd.setProgress(msg.arg1);
        }
    }
}
