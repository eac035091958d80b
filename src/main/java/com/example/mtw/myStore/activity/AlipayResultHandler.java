/*
 * Handles messages posted to the activity's handler. A message with what 1 carries an Alipay
 * result string, what 2 carries a check result that is toasted, and other values are ignored. For
 * a payment result it first sets the application's WeChat return code to 3, then reads the result
 * status.
 */
package com.example.mtw.myStore.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.MyApplication;
import com.example.mtw.alipay.AlipayResult;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.wxapi.WXPayEntryActivity;

@SuppressLint("HandlerLeak")
class AlipayResultHandler extends Handler {

    /**
     * Package-visible so RechargeSuccessClickListener can dismiss the activity's dialogs through
     * this handler.
     */
    final Activity_Jinbiyewu activity;

    AlipayResultHandler(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                MyApplication.setWXReturnCode(3);
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The balance request goes out before the success dialog is shown, so JinbiYuE
                    // can be refreshed after the recharge.
                    activity.getShopJinBiBalance();
                    SingleButtonDialog sbd = new SingleButtonDialog(activity);
                    sbd.setHint("充值成功");
                    sbd.setOnPositiveClickListener(new RechargeSuccessClickListener(this));
                    sbd.show();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Intent intent = new Intent(activity, WXPayEntryActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, WXPayEntryActivity.class);
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: {
                activity.Toast("检查结果为：" + msg.obj);
                break;
            }
            default:
                break;
        }
    }
}
