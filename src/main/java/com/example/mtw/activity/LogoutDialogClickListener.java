/*
 * Confirms logout. It clears the login state through AppPrefs, shows a success toast and opens
 * MainActivity with the extra type set to 1, whichever dialog button triggered it.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ToastManager;

/**
 * 退出登录确认对话框点击监听器
 */
class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity settingActivity;

    LogoutDialogClickListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppPrefs.loginOut();
        ToastManager.showToast("退出成功");
        settingActivity.startActivity(new Intent(settingActivity, MainActivity.class).putExtra("type", 1));
    }
}
