/*
 * Runs a one-off background check that starts the download service when auto-update is switched
 * on. It goes ahead only when no download is running, the device is on Wi-Fi, and isNewVersion()
 * returns 0, the code that UpdateCheckHandler treats as a new version being available.
 */
package com.example.mtw.activity;

import android.Manifest;

import com.example.mtw.MyApplication;
import com.example.mtw.util.NetworkUtils;
import com.example.mtw.util.permission.PermissionHelper;

/**
 * 自动更新检查线程
 */
class AutoUpdateCheckThread extends Thread {
    private final AutoUpdateSwitchCheckedListener switchListener;

    AutoUpdateCheckThread(AutoUpdateSwitchCheckedListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void run() {
        if (!MyApplication.getDownloadService().isDowning()
                && NetworkUtils.isWifi(switchListener.settingActivity)) {
            if (MyApplication.getDownloadService().isNewVersion() == 0) {
                // When start() returns false, write access to external storage is requested with
                // request code 1 instead, and no download begins in this run.
                if (!MyApplication.getDownloadService().start()) {
                    PermissionHelper.needPermission(switchListener.settingActivity, 1,

                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
    }
}
