/*
 * Keeps SettingActivity.isAutoUpate in step with a switch. The flag stores the inverse of the
 * checked state, the config is saved on each real change, and then either a toast is shown or an
 * AutoUpdateCheckThread is started.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

import com.example.mtw.util.ToastManager;

/**
 * 自动更新开关变化监听器
 */
class AutoUpdateSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Package-visible so AutoUpdateCheckThread can reach the activity through this listener.
     */
    final SettingActivity settingActivity;

    AutoUpdateSwitchCheckedListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skips the work when the stored flag already equals !isChecked, so a repeated event saves
        // nothing and starts no second thread.
        if (settingActivity.isAutoUpate != !isChecked) {
            settingActivity.isAutoUpate = !isChecked;
            settingActivity.savaCofig();
            if (!settingActivity.isAutoUpate) {
                ToastManager.showToast("自动更新已关闭");
            } else {
                new AutoUpdateCheckThread(this).start();
            }
        }
    }
}
