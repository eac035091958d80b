/*
 * Dialog click handler for the Activity_Chongzhi_Result screen. If the dialog message is exactly
 * "支付成功" ("payment succeeded"), it opens a follow-up screen chosen by
 * MyApplication.getWXReturnCode and passes it the "WXPay" flag. In every case it then finishes the
 * result screen.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.mtw.MyApplication;
import com.example.mtw.activity.Settlement_Result_Activity;

class PayResultDialogListener implements DialogInterface.OnClickListener {
    final Activity_Chongzhi_Result activity;

    final String msg;

    PayResultDialogListener(Activity_Chongzhi_Result activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other message text skips navigation and only closes the screen.
        if (msg.equals("支付成功")) {
            Intent intent = new Intent();
            // The return code picks the follow-up screen: 1 opens the settlement result, 2 opens
            // the finance screen, 3 (a coin purchase) the coins screen.
            if (MyApplication.getWXReturnCode() == 1) {
                intent.setClass(activity, Settlement_Result_Activity.class);
            } else if (MyApplication.getWXReturnCode() == 2) {
                intent.setClass(activity, Activity_StoreMain_Caiwu.class);
            } else if (MyApplication.getWXReturnCode() == 3) {
                intent.setClass(activity, Activity_Jinbiyewu.class);
            }
            intent.putExtra("WXPay", true);
            activity.startActivity(intent);
        }
        // This runs for success and failure alike, so the result screen never stays on the back
        // stack.
        activity.finish();
    }
}
