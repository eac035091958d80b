/*
 * Receives payment results for Recharge_Activity as messages: what 1 carries the Alipay result
 * string and routes to a next screen, what 2 toasts a check result, and other codes are ignored.
 * Built with no Looper, it handles messages on the thread that created it.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.MyApplication;
import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.alipay.AlipayResult;
import com.example.mtw.util.ToastManager;
import com.example.mtw.wxapi.WXPayEntryActivity;

class PayHandler extends Handler {
    final Recharge_Activity activity;

    PayHandler(Recharge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // The WeChat return code is set to 2 here too, the same value WxPrepayListener
                // sets after sending its request.
                MyApplication.setWXReturnCode(2);
                AlipayResult alipay_result = new AlipayResult((String) msg.obj);
                alipay_result.getResult();

                // A null message object leaves resultStatus null, which matches neither status
                // below and falls to the last branch.
                String resultStatus = alipay_result.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent(activity, Settlement_Result_Activity.class);
                    activity.startActivity(intent);
                    activity.finish();

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // Status "8000" opens WXPayEntryActivity and closes the recharge screen.
                    activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
                    activity.finish();

                } else {
                    // Any other status opens WXPayEntryActivity but leaves the recharge screen
                    // open beneath it.
                    activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
                }
                break;
            }
            case 2: {
                ToastManager.showToast("检查结果为：" + msg.obj);
                break;
            }
            default:
                break;
        }
    }
}
