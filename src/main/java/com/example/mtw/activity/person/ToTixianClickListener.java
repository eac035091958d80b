/*
 * Guards the call to the activity's tixian. An empty et_password only shows a toast, while any
 * non-empty text, even spaces alone, goes on to tixian.
 */
package com.example.mtw.activity.person;

import android.text.TextUtils;
import android.view.View;

import com.example.mtw.util.ToastManager;

class ToTixianClickListener implements View.OnClickListener {
    final Withdraw_Activity activity;

    ToTixianClickListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.et_password.getText().toString())) {
            ToastManager.showToast("请输入支付密码");
        } else {
            activity.tixian();
        }
    }
}
