/*
 * Checks the download service off the calling thread and posts a result code to
 * SettingActivity.hand. It posts 2 when a download is already running, and otherwise the value of
 * isNewVersion(), which UpdateCheckHandler turns into a toast or a dialog.
 */
package com.example.mtw.activity;

import android.app.ProgressDialog;

import com.example.mtw.MyApplication;

/**
 * 下载状态检查线程
 */
class DownloadStatusCheckThread extends Thread {
    private final SettingActivity settingActivity;
    private final ProgressDialog pd;

    DownloadStatusCheckThread(SettingActivity activity, ProgressDialog pd) {
        this.settingActivity = activity;
        this.pd = pd;
    }

    @Override
    public void run() {
        if (MyApplication.getDownloadService().isDowning()) {
            settingActivity.hand.sendEmptyMessage(2);
            // The waiting dialog is dismissed in both branches, each time after the code has been
            // posted.
            pd.dismiss();
        } else {
            settingActivity.hand.sendEmptyMessage(MyApplication.getDownloadService().isNewVersion());
            pd.dismiss();
        }
    }
}
