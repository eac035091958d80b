/*
 * Polls the download service every 200 ms and forwards its progress to the activity's handler,
 * which then updates the dialog. The loop stops when progress exceeds 100, when the dialog is no
 * longer showing, or right after posting a value of 100 or more.
 */
package com.example.mtw.activity;

import android.os.Message;

import com.example.mtw.MyApplication;

/**
 * 下载进度轮询线程
 */
class DownloadProgressPollThread extends Thread {
    private final SettingActivity settingActivity;

    DownloadProgressPollThread(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void run() {
        while (true) {
            if (MyApplication.getDownloadService().getProgress() > 100
                    || !settingActivity.downPd.isShowing()) {
                break;
            }
            int progress = MyApplication.getDownloadService().getProgress();
            Message msg = settingActivity.handler.obtainMessage();
            msg.arg1 = progress;
            settingActivity.handler.sendMessage(msg);
            // The message is sent before this check, so the final value of 100 still reaches the
            // dialog.
            if (progress >= 100) {
                break;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
