package com.example.mtw.myStore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.mtw.customview.dialog.SingleButtonDialog;

/**
 * Reports the outcome of a sent SMS in a single-button dialog.
 */
class SmsSentReceiver extends BroadcastReceiver {
    final VIP_Center_Shuimian_Fragment fragment;

    SmsSentReceiver(VIP_Center_Shuimian_Fragment vip_Center_Shuimian_fragment) {
        this.fragment = vip_Center_Shuimian_fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // send() registers a receiver for each message, so each one reports once and leaves.
        this.fragment.getActivity().unregisterReceiver(this);
        String hint = "";
        switch (getResultCode()) {
            // Activity.RESULT_OK
            case -1:
                hint = "发送短信成功";
                break;
            // 1 is SmsManager.RESULT_ERROR_GENERIC_FAILURE. Other error codes are reported
            // as failures too.
            case 1:
            default:
                hint = "发送短信失败";
                break;
        }
        new SingleButtonDialog(this.fragment.getActivity()).setHint(hint).setOnPositiveClickListener(new SmsSentDialogListener(this)).show();
    }
}
