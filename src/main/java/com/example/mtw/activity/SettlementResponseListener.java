/*
 * Handles a settlement response for Xiaofei_Quanfan_Settlement_Order_Activity by branching on its
 * code string. 00 opens Settlement_Result_Activity and finishes this screen. 03 shows a two-button
 * dialog that leads either to the reset dialog or to a plain dismiss. 06 continues an ab or ac
 * payment through whichever of rb_weixinPay or rb_aliPay is checked. 99 goes to BusyErrorHandler,
 * and anything else shows msg.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.example.mtw.R;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class SettlementResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;
    /**
     * type decides the 06 branch: only ab and ac continue with another payment call.
     */
    final String type;

    SettlementResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(Object requestId, JSONObject resposeInfo) {
        String code = resposeInfo.optString("code");
        if (code.equals("00")) {
            activity.startActivity(new Intent(activity,Settlement_Result_Activity.class));
            activity.finish();

        } else if (code.equals("03")) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .create();
            dialog.setMessage("支付密码错误");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "忘记支付密码",
                    new ForgetPswDialogListener(this));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "重试",
                    new RetryDialogClickListener(this));
            dialog.show();
            // getButton returns the buttons only after show(), so the colours are set after the
            // dialog is displayed.
            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            button.setTextColor(activity.getResources().getColor(R.color.colorPrimary));

        } else if (code.equals("06")) {
            if ("ab".equals(type) || "ac".equals(type)) {
                // If neither radio button is checked, code 06 does nothing.
                if (activity.rb_weixinPay.isChecked()) {
                    activity.weChatSettlement();
                } else if (activity.rb_aliPay.isChecked()) {
                    activity.alipaySettlement();
                }
            } else {
                ToastManager.showToast(resposeInfo.optString("msg"));
            }
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(resposeInfo.optString("msg"));
        } else {
            ToastManager.showToast(resposeInfo.optString("msg"));
        }
    }
}
