/*
 * Handler for OrderZhiFu_Activity that receives payment outcomes posted by AlipayRunnable. Message
 * 1 wraps the raw result string in an AlipayResult and picks the next screen from its result
 * status. Message 2 shows a toast with the check result. Clearing payThread lets
 * PaySignResponseListener start another payment thread, because it starts one only while payThread
 * is null.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.alipay.AlipayResult;
import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.util.ToastManager;
import com.example.mtw.wxapi.WXPayEntryActivity;

class PayResultHandler extends Handler {
    final OrderZhiFu_Activity activity;

    PayResultHandler(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.payResult = new AlipayResult((String) msg.obj);
                this.activity.payResult.getResult();
                String resultStatus = this.activity.payResult.getResultStatus();
                // Status "9000" finishes the activity and opens Settlement_Result_Activity. "8000"
                // and every other status open WXPayEntryActivity instead.
                if (TextUtils.equals(resultStatus, "9000")) {
                    this.activity.finish();
                    this.activity.startActivity(new Intent(this.activity, Settlement_Result_Activity.class));
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    this.activity.startActivity(new Intent(this.activity, WXPayEntryActivity.class));
                    this.activity.finish();
                    return;
                } else {
                    this.activity.finish();
                    this.activity.startActivity(new Intent(this.activity, WXPayEntryActivity.class));
                    // Only this last branch and message 2 reset payThread; after "9000" or "8000"
                    // it stays set, but the activity has already finished.
                    this.activity.payThread = null;
                    return;
                }
            case 2:
                ToastManager.showToast("检查结果为：" + msg.obj);
                this.activity.payThread = null;
                return;
            default:
                return;
        }
    }
}
