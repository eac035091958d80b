/*
 * Checks the gift form before calling the activity's zengsong with the stored id. The amount field
 * must be non-empty, and the trimmed verification code must have at least 6 characters. Otherwise
 * a toast names the missing input.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.example.mtw.util.ToastManager;

class VipCenterGiftClickListener implements View.OnClickListener {
    final Activity_VIP_Center activity;
    final String id;

    VipCenterGiftClickListener(Activity_VIP_Center acitivty, String id) {
        this.activity = acitivty;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        if (!"".equals(activity.et_zengsongshuliang.getText().toString())) {
            // Example: "12345" has length 5 and shows the code toast, while "123456" goes on to
            // zengsong.
            if (activity.et_yanzhengma.getText().toString().trim().length() < 6) {
                ToastManager.showToast("请输入正确验证码");
            } else {
                activity.zengsong(id);
            }
        } else {
            ToastManager.showToast("请输入赠送金币的数量");
        }
    }
}
