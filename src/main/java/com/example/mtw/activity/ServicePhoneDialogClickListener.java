/*
 * Starts a phone call to the service number when the dialog button is pressed. It reads the number
 * from string resources and stores it in the activity's number field before handing it to
 * PhoneUtil2.Call.
 */
package com.example.mtw.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.example.mtw.R;
import com.example.mtw.util.PhoneUtil2;

/**
 * 客服电话对话框点击监听器
 */
class ServicePhoneDialogClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity settingActivity;

    ServicePhoneDialogClickListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        settingActivity.number = settingActivity.getResources().getString(R.string.service_phone);
        PhoneUtil2.Call(settingActivity.number);
    }
}
