/*
 * Receives Alipay results and pay-check messages on the looper it was created on. It opens the
 * matching next screen or shows the check text.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.alipay.AlipayResult;
import com.example.mtw.wxapi.WXPayEntryActivity;

/**
 * Handler for Alipay payment results
 */
class PayResultHandler2 extends Handler {
    final Settlement_Order_Activity activity;

    PayResultHandler2(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.payResult = new AlipayResult((String) msg.obj);
                // The return value of getResult is not used; only getResultStatus decides the
                // branch.
                activity.payResult.getResult();
                String resultStatus = activity.payResult.getResultStatus();

                // "9000" opens the settlement result screen. "8000" and every other status open
                // WXPayEntryActivity, and the activity closes in each case.
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.startActivity(new Intent(activity,
                            Settlement_Result_Activity.class));
                    activity.finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    activity.startActivity(new Intent(activity,
                            WXPayEntryActivity.class));
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity,
                            WXPayEntryActivity.class));
                    activity.finish();
                    // payThread is reset only in this branch and in case 2, so after "9000" or
                    // "8000" the reference stays set.
                    activity.payThread = null;
                }
                break;
            case 2:
                // Message 2 shows its obj as the check result and allows a new pay thread.
                activity.MToast("检查结果为：" + msg.obj);
                activity.payThread = null;
                break;
            default:
                break;
        }
    }
}
