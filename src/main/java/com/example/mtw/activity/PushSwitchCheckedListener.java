/*
 * Ties a switch to push notifications through JPush. The activity's isNotifacation flag stores the
 * inverse of the checked state, the config is saved, and then push is either stopped with a toast
 * or resumed.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

import com.example.mtw.util.ToastManager;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送开关变化监听器
 */
class PushSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity settingActivity;

    PushSwitchCheckedListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only when the stored flag differs from !isChecked, so setting the switch to its
        // current state neither saves again nor toggles push.
        if (settingActivity.isNotifacation != !isChecked) {
            settingActivity.isNotifacation = !isChecked;
            settingActivity.savaCofig();
            if (!settingActivity.isNotifacation) {
                JPushInterface.stopPush(settingActivity);
                ToastManager.showToast("消息推送已关闭");
            } else {
                JPushInterface.resumePush(settingActivity);
            }
        }
    }
}
