/*
 * Main-thread handler for payment messages. what 1 carries the raw Alipay result string, which
 * AlipayResult splits into status and info. It shows a success dialog, a pending toast followed by
 * closing the activity, or a failure toast. what 2 toasts its object, and other values are
 * ignored.
 */
package com.example.mtw.myStore.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.alipay.AlipayResult;
import com.example.mtw.customview.dialog.SingleButtonDialog;

class PayResultHandler2 extends Handler {
    final Activitys_Duihuan_Pay_Activity activity;

    PayResultHandler2(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must be a String here, or the cast throws ClassCastException.
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // status code 9000 means the payment succeeded
                if (TextUtils.equals(resultStatus, "9000")) {
                    SingleButtonDialog s=new SingleButtonDialog(activity.context);
                    s.setHint("充值成功");
                    // The success dialog's button reaches the activity through this handler to
                    // close its open dialogs.
                    s.setOnPositiveClickListener(new PayResultPositiveListener(this));
                    s.show();
                } else {
                    // status code 8000 means the payment result is still being confirmed
                    if (TextUtils.equals(resultStatus, "8000")) {
                        activity.Toast("支付结果确认中");
                        // Only the 8000 case closes the activity; other failures leave it open
                        // after the toast.
                        activity.finish();
                    } else {
                        // other values mean transaction failed
                        activity.Toast("支付失败");
                    }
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
